/*
 * Builds XML signatures in two modes. In XAdES-BES mode, prepareBesSignature assembles a
 * ds:Signature in its own document: an Object holding SignedProperties, then KeyInfo, then a
 * SignedInfo whose references carry the supplied data digests and a digest of SignedProperties.
 * calculateHashToSigned then hashes the canonical SignedInfo, and create inserts the signature
 * value computed elsewhere. In SOAP mode, prepareSoapSignature parses an envelope and adds a
 * WS-Security header with a certificate token, a timestamp and a signature over body and
 * timestamp; calculateSoapHash and createSoap play the same two roles. Each mode needs its prepare
 * call before its hash and insert calls, since those look up elements the prepare step created.
 */
package tr.mitalin.signatureapplet.xades;

import ElleRel.EnvelopedXmlns;
import ElleRel.HashType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TimeStampToken;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import tr.mitalin.signatureapplet.model.SignatureReqResponse;
import tr.mitalin.signatureapplet.tsa.TsaClient;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;
import tr.mitalin.signatureapplet.util.XmlUtil;

public class XadesBes {

    /**
     * Owner document of every element made by createXmlDsigElem and createXadesElem; signature()
     * appends the finished ds:Signature to it as its single root.
     */
    public Document signedDoc;
    /**
     * The ds:Signature being built or wrapped. Later steps find SignedInfo, KeyInfo, Object and
     * SignedProperties by searching beneath it, so it must be set before calculateHashToSigned,
     * create or the SignedInfo step runs.
     */
    public Element signatureElem;

    protected final String XADES_XMLNS = "http://uri.etsi.org/01903/v1.3.2#";
    protected final String SIGNED_PROP_TYPE = "http://uri.etsi.org/01903#SignedProperties";
    protected final String ENVELOPED_ALGORITM = "http://www.w3.org/2000/09/xmldsig#enveloped-signature";
    protected final String COUNTER_SIGNATURE_TYPE = "http://uri.etsi.org/01903#CountersignedSignature";
    public static final String SIGNATURE_XMLNS = "http://www.w3.org/2000/09/xmldsig#";
    protected final String XADES_V141_XMLNS = "http://uri.etsi.org/01903/v1.4.1#";
    protected final String SIGN_ID_PREFIX = "Sign-Id-S";
    protected final String SIGNATURE_PREFIX = "ds";
    protected final String XADES_PREFIX = "xades";
    protected final String XADES_V141_PREFIX = "xades141";

    protected final String SIGNATURE_ALGORITHM = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";
    protected final String CANONICAL_ALGORITHM = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
    protected final String CANONICAL_ALGORITHM_SOAP = "http://www.w3.org/2001/10/xml-exc-c14n#";
    protected final String DIGEST_ALGORITHM = "http://www.w3.org/2001/04/xmlenc#sha256";

    protected final String SOAP_XMLNS = "http://www.w3.org/2003/05/soap-envelope";
    protected final String WSU_XMLNS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    protected final String SEC_WS_XMLNS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    /**
     * Base for every Id value and fragment URI generated here, such as
     * "Sign-Id-S0-SignedProperties" or "#X509-Sign-Id-S0"; only the first constructor sets it.
     */
    protected String signatureId;
    protected X509Certificate signerCert;

    protected SignatureReqResponse signRequest;
    /**
     * Owner document for SOAP mode, filled by prepareSoapSignature. Elements for it are made with
     * createSoapElemet or the overloads taking a Document, because elements created by signedDoc
     * belong to that other document.
     */
    public Document soapDoc = null;
    /**
     * Set to true by prepareSoapSignature; it switches the algorithm written by the two-argument
     * canonicalizationMethod and the transform chosen in referance.
     */
    Boolean isSoapSignature = false;

    /**
     * Parses the signer certificate with the standard X.509 CertificateFactory and derives
     * signatureId from the request; signRequest is kept for the later building and hashing steps.
     */
    public XadesBes(SignatureReqResponse signPrepResp, byte[] pSignerCert) throws Exception {
        try {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            DOMImplementation impl = builder.getDOMImplementation();

            // A document with no root element yet; signature() later appends ds:Signature as its
            // root.
            this.signedDoc = impl.createDocument(null, null, null);

            this.signRequest = signPrepResp;

            CertificateFactory cfactory = CertificateFactory.getInstance("X.509");
            this.signerCert = (X509Certificate) cfactory.generateCertificate(new ByteArrayInputStream(pSignerCert));

            // For a new signature, an empty id gives "Sign-Id-S0" and an id "7" gives "Sign-Id-7";
            // an existing signature reuses the request's reference id unchanged.
            if (signPrepResp.isNewSignature()) {
                if ("".equals(signPrepResp.getSignatureId())) {
                    this.signatureId = SIGN_ID_PREFIX + "0";
                } else {
                    this.signatureId = "Sign-Id-" + signPrepResp.getSignatureId();
                }
            } else {
                this.signatureId = signPrepResp.getSignatureRefId();
            }
        } catch (Exception ex) {
            // Any failure, including a certificate that cannot be parsed, is rethrown as a plain
            // Exception that keeps only the original message.
            throw new Exception("Error When XadesBes constuctor  caused by :" + ex.getMessage());
        }
    }

    /**
     * Only wraps an existing signature element; signedDoc, signRequest, signerCert and signatureId
     * stay unset, so methods that read them need an instance from the other constructor.
     */
    public XadesBes(Element signatureElem) {
        this.signatureElem = signatureElem;
    }

    /**
     * Requires prepareSoapSignature to have run. Declares the s, wsse and wsu prefixes directly on
     * SignedInfo, so the element serialized on its own still carries the bindings it has in the
     * envelope. It is then canonicalized with exclusive c14n, matching the CanonicalizationMethod
     * written in SOAP mode. The BaseUtil hash of the result is the value to be signed, and that
     * signature goes to createSoap.
     */
    public byte[] calculateSoapHash() throws UnsupportedEncodingException, NoSuchAlgorithmException, Exception {
        Element signedInfo = (Element) soapDoc.getElementsByTagNameNS(SIGNATURE_XMLNS, "SignedInfo").item(0);
        signedInfo.setAttribute("xmlns:s", SOAP_XMLNS);
        signedInfo.setAttribute("xmlns:wsse", SEC_WS_XMLNS);
        signedInfo.setAttribute("xmlns:wsu", WSU_XMLNS);

        /*serialize signedInfo eleement*/
        String canonicalizedSignedInfo = XmlUtil.canonicalize(XmlUtil.toSerialize(signedInfo), CANONICAL_ALGORITHM_SOAP);
        byte[] canonizedByte = BaseUtil.stringToByte(canonicalizedSignedInfo);

        return BaseUtil.getHash(canonizedByte);
    }

    /**
     * Hashes the canonical SignedInfo under signatureElem; create later inserts the signature over
     * this value. Needs signRequest from the first constructor and a SignedInfo already built by
     * prepareBesSignature or present in the wrapped element.
     */
    public byte[] calculateHashToSigned() throws UnsupportedEncodingException, NoSuchAlgorithmException, Exception {

        Element signedInfo = (Element) signatureElem.getElementsByTagNameNS(SIGNATURE_XMLNS, "SignedInfo").item(0);

        // For a new signature, binds the xades prefix on SignedInfo unless an attribute named by
        // that prefix is already there.
        if (signRequest.isNewSignature() && signedInfo.getAttribute(XADES_PREFIX).isEmpty()) {
            signedInfo.setAttribute("xmlns:" + XADES_PREFIX, XADES_XMLNS);
        }

        // Copies each namespace listed in the request onto SignedInfo, so the standalone
        // serialization is canonicalized with the bindings it has in place. An entry whose prefix
        // is "xmlns:xmlns" stands for the default namespace and is written as plain xmlns.
        for (EnvelopedXmlns xmlNamespace : signRequest.getXmlnsList()) {
            if (!xmlNamespace.getPrefix().equals("xmlns:xmlns")) {
                signedInfo.setAttribute(xmlNamespace.getPrefix(), xmlNamespace.getUri());
            } else {
                signedInfo.setAttribute("xmlns", xmlNamespace.getUri());
            }
        }

        /*serialize signedInfo eleement*/
        String canonicalizedSignedInfo = XmlUtil.canonicalize(XmlUtil.toSerialize(signedInfo), CANONICAL_ALGORITHM);
        byte[] canonizedByte = BaseUtil.stringToByte(canonicalizedSignedInfo);

        return BaseUtil.getHash(canonizedByte);
    }

    /**
     * The element comes from signedDoc with the ds prefix, so it can only be appended inside
     * signedDoc.
     */
    protected Element createXmlDsigElem(String localName) {
        Element createdElem = signedDoc.createElementNS(SIGNATURE_XMLNS, localName);
        createdElem.setPrefix(SIGNATURE_PREFIX);
        return createdElem;
    }

    /**
     * The prefix is picked by reference comparison against the class constants, so callers pass
     * those constants. Any other namespace string leaves the element without a prefix set here.
     */
    protected Element createSoapElemet(String xmlns, String localName) {
        Element elem = soapDoc.createElementNS(xmlns, localName);
        if (xmlns == WSU_XMLNS) {
            elem.setPrefix("wsu");
        } else if (xmlns == SOAP_XMLNS) {
            elem.setPrefix("s");
        } else if (xmlns == SEC_WS_XMLNS) {
            elem.setPrefix("wsse");
        } else if (xmlns == SIGNATURE_XMLNS) {
            elem.setPrefix("ds");
        }
        return elem;

    }

    /**
     * Same pattern as createXmlDsigElem, for the XAdES namespace and the xades prefix, inside
     * signedDoc.
     */
    protected Element createXadesElem(String localName) {
        Element createdElem = signedDoc.createElementNS(XADES_XMLNS, localName);
        createdElem.setPrefix(XADES_PREFIX);
        return createdElem;
    }

    /**
     * Appends DigestMethod and then DigestValue to pElement. When isHashed is true the bytes are
     * already a digest and are only Base64-encoded; when false, BaseUtil hashes them first. The
     * Algorithm attribute is the SHA-256 URI in both cases.
     */
    protected void digestMethodValue(byte[] data, Element pElement, Boolean isHashed) throws NoSuchAlgorithmException {

        Element digestMethod = createXmlDsigElem("DigestMethod");
        digestMethod.setAttribute("Algorithm", DIGEST_ALGORITHM);
        pElement.appendChild(digestMethod);

        Element digestValue = createXmlDsigElem("DigestValue");
        digestValue.setTextContent(isHashed ? Base64Util.encode(data) : Base64Util.encode(BaseUtil.getHash(data)));
        pElement.appendChild(digestValue);

    }

    /**
     * Gives the same output as the three-argument form, but creates the elements in pDoc so they
     * can be appended inside the SOAP document.
     */
    protected void digestMethodValue(byte[] data, Element pElement, Boolean isHashed, Document pDoc) throws NoSuchAlgorithmException {

        Element digestMethod = pDoc.createElementNS(SIGNATURE_XMLNS, "DigestMethod");
        digestMethod.setAttribute("Algorithm", DIGEST_ALGORITHM);
        digestMethod.setPrefix(SIGNATURE_PREFIX);
        pElement.appendChild(digestMethod);

        Element digestValue = pDoc.createElementNS(SIGNATURE_XMLNS, "DigestValue");
        digestValue.setPrefix(SIGNATURE_PREFIX);
        digestValue.setTextContent(isHashed ? Base64Util.encode(data) : Base64Util.encode(BaseUtil.getHash(data)));
        pElement.appendChild(digestValue);

    }

    /**
     * Always declares inclusive c14n, the algorithm calculateHashToSigned applies.
     */
    protected void canonicalizationMethod(Element pElement) {

        Element canonElem = createXmlDsigElem("CanonicalizationMethod");
        canonElem.setAttribute("Algorithm", CANONICAL_ALGORITHM);
        pElement.appendChild(canonElem);
    }

    /**
     * Declares exclusive c14n in SOAP mode, matching calculateSoapHash, and inclusive c14n
     * otherwise.
     */
    protected void canonicalizationMethod(Element pElement, Document pDoc) {

        Element canonElem = pDoc.createElementNS(SIGNATURE_XMLNS, "CanonicalizationMethod");

        if (this.isSoapSignature) {
            canonElem.setAttribute("Algorithm", CANONICAL_ALGORITHM_SOAP);
        } else {
            canonElem.setAttribute("Algorithm", CANONICAL_ALGORITHM);
        }

        canonElem.setPrefix(SIGNATURE_PREFIX);
        pElement.appendChild(canonElem);
    }

    /**
     * Builds a xades:Cert. CertDigest holds the hash of the certificate's DER encoding, computed
     * here because isHashed is false. IssuerSerial holds the issuer DN string and the serial
     * number in decimal.
     */
    protected void cert(final X509Certificate crt, Element pElement) throws NoSuchAlgorithmException, CertificateEncodingException {
        Element cert = createXadesElem("Cert");
        Element certDigest = createXadesElem("CertDigest");

        digestMethodValue(crt.getEncoded(), certDigest, false);

        cert.appendChild(certDigest);

        Element issuerSerial = createXadesElem("IssuerSerial");

        Element issuerName = createXmlDsigElem("X509IssuerName");
        issuerName.setTextContent(crt.getIssuerDN().toString());
        issuerSerial.appendChild(issuerName);

        Element serialNumber = createXmlDsigElem("X509SerialNumber");
        serialNumber.setTextContent(crt.getSerialNumber().toString());
        issuerSerial.appendChild(serialNumber);

        cert.appendChild(issuerSerial);
        pElement.appendChild(cert);
    }

    /**
     * SigningTime is the clock at build time and lies inside SignedProperties, whose digest
     * signedInfo() takes. Rebuilding the properties after that digest is taken would leave
     * SignedInfo pointing at a different value.
     */
    protected void signedSignatureProperties(Element pElement) throws NoSuchAlgorithmException, CertificateEncodingException {

        Element signedSignProp = createXadesElem("SignedSignatureProperties");
        Element signingTime = createXadesElem("SigningTime");
        signingTime.setTextContent(BaseUtil.dateToXadesFormat(new Date()));

        Element signingCertificate = createXadesElem("SigningCertificate");
        cert(signerCert, signingCertificate);

        signedSignProp.appendChild(signingTime);
        signedSignProp.appendChild(signingCertificate);

        pElement.appendChild(signedSignProp);
    }

    /**
     * This Id is the target of the SignedProperties reference in SignedInfo, "#" + signatureId +
     * "-SignedProperties".
     */
    protected void signedProperties(Element pElement) throws NoSuchAlgorithmException, CertificateEncodingException {
        Element signedProp = createXadesElem("SignedProperties");
        signedProp.setAttribute("Id", signatureId + "-SignedProperties");

        signedSignatureProperties(signedProp);

        pElement.appendChild(signedProp);
    }

    /**
     * Must run after signatureObject and KeyInfo, because it digests the SignedProperties already
     * placed under signatureElem and inserts SignedInfo before KeyInfo. CanonicalizationMethod is
     * appended ahead of SignatureMethod.
     */
    protected void signedInfo() throws NoSuchAlgorithmException, ParserConfigurationException, UnsupportedEncodingException, SAXException, IOException, TransformerConfigurationException, TransformerException, Exception {

        Element signedInfo = createXmlDsigElem("SignedInfo");

        Element signMethod = createXmlDsigElem("SignatureMethod");
        signMethod.setAttribute("Algorithm", SIGNATURE_ALGORITHM);
        canonicalizationMethod(signedInfo);
        signedInfo.appendChild(signMethod);

        // Adds one Reference per data object, whose Id ends with its index, using the digest
        // supplied by the request. For example, two objects give Reference-Id-0 and
        // Reference-Id-1, and the SignedProperties reference below takes Reference-Id-2.
        for (int i = 0; i < signRequest.getDataObjectList().size(); i++) {
            Element reference = createXmlDsigElem("Reference");
            reference.setAttribute("Id", signatureId + "-Reference-Id-" + i);
            // A non-serial signature references the whole document through an empty URI with the
            // enveloped transform. A serial one points at the given fragment and is typed as a
            // countersigned signature.
            if (!signRequest.isSerialSignature()) {
                Element transforms = createXmlDsigElem("Transforms");
                Element transform = createXmlDsigElem("Transform");
                transform.setAttribute("Algorithm", ENVELOPED_ALGORITM);
                transforms.appendChild(transform);
                reference.appendChild(transforms);
                reference.setAttribute("URI", "");
            } else {
                reference.setAttribute("Type", COUNTER_SIGNATURE_TYPE);
                Element transforms = createXmlDsigElem("Transforms");
                Element transform = createXmlDsigElem("Transform");
                transform.setAttribute("Algorithm", ENVELOPED_ALGORITM);
                transforms.appendChild(transform);
                reference.appendChild(transforms);
                reference.setAttribute("URI", "#" + signRequest.getDataObjectList().get(i).getUri());

            }

            digestMethodValue(signRequest.getDataObjectList().get(i).getDigest(), reference, true);

            signedInfo.appendChild(reference);
        }

        // One reference to SignedProperties follows the data references.
        Element refSignedProp = createXmlDsigElem("Reference");
        refSignedProp.setAttribute("Id", signatureId + "-Reference-Id-" + signRequest.getDataObjectList().size());
        refSignedProp.setAttribute("URI", "#" + signatureId + "-SignedProperties");
        refSignedProp.setAttribute("Type", SIGNED_PROP_TYPE);

        // The properties are digested from the live element built by signatureObject. The
        // request's namespaces and the ds binding are declared on it so its standalone canonical
        // form matches its form in place, and these attributes stay in the output.
        Element signedProp = (Element) signatureElem.getElementsByTagNameNS(this.XADES_XMLNS, "SignedProperties").item(0);

        for (EnvelopedXmlns xmlNamespace : signRequest.getXmlnsList()) {
            if (!xmlNamespace.getPrefix().equals("xmlns:xmlns")) {
                signedProp.setAttribute(xmlNamespace.getPrefix(), xmlNamespace.getUri());
            } else {
                signedProp.setAttribute("xmlns", xmlNamespace.getUri());
            }
        }

        signedProp.setAttribute("xmlns:ds", SIGNATURE_XMLNS);
        String canonizedSignedPro = XmlUtil.canonicalize(XmlUtil.toSerialize(signedProp), CANONICAL_ALGORITHM);

        // With isHashed false, the canonical bytes are hashed here, unlike the data references,
        // whose digests come precomputed.
        digestMethodValue(BaseUtil.stringToByte(canonizedSignedPro), refSignedProp, false);

        signedInfo.appendChild(refSignedProp);

        // Inserting before KeyInfo puts SignedInfo first, giving the order SignedInfo, KeyInfo,
        // Object.
        Element keyInfoElem = (Element) signatureElem.getElementsByTagNameNS(SIGNATURE_XMLNS, "KeyInfo").item(0);
        signatureElem.insertBefore(signedInfo, keyInfoElem);

    }

    protected void qualifyingProperties(Element pElement) throws NoSuchAlgorithmException, CertificateEncodingException {

        //xades:QualifyingProperties
        Element qualifyingProperties = this.createXadesElem("QualifyingProperties");
        // Target points back at the Signature Id, which ties these properties to this signature.
        qualifyingProperties.setAttribute("Target", "#" + this.signatureId);

        signedProperties(qualifyingProperties);
        pElement.appendChild(qualifyingProperties);
    }

    /**
     * The Object is appended first so that KeyInfo and then SignedInfo can be inserted ahead of
     * it; it is the only Object, with the Id suffix -Object-Id-0.
     */
    protected void signatureObject() throws NoSuchAlgorithmException, CertificateEncodingException, Exception {

        Element objectElem = this.createXmlDsigElem("Object");
        objectElem.setAttribute("Id", signatureId + "-Object-Id-0");

        this.signatureElem.appendChild(objectElem);
        qualifyingProperties(objectElem);
    }

    /**
     * X509Data carries the subject DN string and the Base64-encoded DER certificate.
     */
    protected void x509Data(Element pElement) throws CertificateEncodingException {

        Element x509Data = this.createXmlDsigElem("X509Data");

        Element x509SubjectName = this.createXmlDsigElem("X509SubjectName");
        x509SubjectName.setTextContent(this.signerCert.getSubjectDN().toString());
        x509Data.appendChild(x509SubjectName);

        Element x509Certificate = this.createXmlDsigElem("X509Certificate");
        x509Certificate.setTextContent(Base64Util.encode(this.signerCert.getEncoded(), 300));
        x509Data.appendChild(x509Certificate);

        pElement.appendChild(x509Data);
    }

    /**
     * Re-parses the certificate's DER encoding with Bouncy Castle to read the public key as an RSA
     * modulus and exponent, so the signer key must be RSA. BigInteger.toByteArray gives
     * two's-complement bytes, so a modulus with its top bit set gains a leading zero byte before
     * encoding.
     */
    public void keyValue(Element pElement) throws IOException, CertificateEncodingException {

        Element keyValue = this.createXmlDsigElem("KeyValue");
        Element rsaKeyValue = this.createXmlDsigElem("RSAKeyValue");
        keyValue.appendChild(rsaKeyValue);

        Element modulus = this.createXmlDsigElem("Modulus");
        ASN1Primitive asn1Primitive = ASN1Sequence.fromByteArray(this.signerCert.getEncoded());
        X509CertificateStructure struct = X509CertificateStructure.getInstance(asn1Primitive);

        RSAPublicKeyStructure rsaPublicStr = RSAPublicKeyStructure.getInstance(struct.getSubjectPublicKeyInfo().getPublicKey());
        modulus.setTextContent(Base64Util.encode(rsaPublicStr.getModulus().toByteArray(), 300));

        Element exponent = this.createXmlDsigElem("Exponent");
        exponent.setTextContent(Base64Util.encode(rsaPublicStr.getPublicExponent().toByteArray(), 300));

        rsaKeyValue.appendChild(modulus);
        rsaKeyValue.appendChild(exponent);

        pElement.appendChild(keyValue);
    }

    /**
     * KeyInfo is inserted before the Object, which signatureObject must already have appended;
     * KeyValue comes before X509Data inside it.
     */
    protected void KeyInfo() throws IOException, CertificateEncodingException {
        Element keyInfo = this.createXmlDsigElem("KeyInfo");

        this.keyValue(keyInfo);
        this.x509Data(keyInfo);

        Element objeElm = (Element) this.signatureElem.getElementsByTagNameNS(this.SIGNATURE_XMLNS, "Object").item(0);
        this.signatureElem.insertBefore(keyInfo, objeElm);
    }

    /**
     * Build order matters: the Object comes first, then KeyInfo before it, then SignedInfo before
     * KeyInfo, since its digest needs the finished SignedProperties. The Signature joins signedDoc
     * only at the end; the lookups above search from signatureElem, so they work before that.
     */
    protected void signature() throws NoSuchAlgorithmException, CertificateEncodingException, IOException, ParserConfigurationException, UnsupportedEncodingException, SAXException, TransformerConfigurationException, TransformerException, Exception {
        this.signatureElem = this.signedDoc.createElementNS(SIGNATURE_XMLNS, "Signature");
        signatureElem.setAttribute("Id", this.signatureId);
        this.signatureElem.setPrefix(SIGNATURE_PREFIX);

        signatureObject();
        KeyInfo();
        signedInfo();

        signedDoc.appendChild(signatureElem);
    }

    /**
     * Returns the serialized document with no SignatureValue yet; create adds it after the caller
     * signs the hash from calculateHashToSigned.
     */
    public String prepareBesSignature() throws NoSuchAlgorithmException, CertificateEncodingException, IOException, ParserConfigurationException, UnsupportedEncodingException, SAXException, TransformerConfigurationException, TransformerException, Exception {

        signature();
        return XmlUtil.docToSerialize(this.signedDoc);

    }

    /**
     * Adds a Reference to the fragment uri inside soapDoc, and data must already be a digest. In
     * SOAP mode its only transform is exclusive c14n; otherwise it is the enveloped transform.
     */
    public void referance(Element pElement, String uri, byte[] data) throws NoSuchAlgorithmException {
        Element refElem = this.soapDoc.createElementNS(SIGNATURE_XMLNS, "Reference");
        refElem.setAttribute("URI", "#" + uri);
        refElem.setPrefix("ds");

        Element transElem = this.soapDoc.createElementNS(SIGNATURE_XMLNS, "Transforms");
        transElem.setPrefix("ds");

        if (!isSoapSignature) {
            Element tranElem = this.soapDoc.createElementNS(SIGNATURE_XMLNS, "Transform");
            tranElem.setPrefix("ds");
            tranElem.setAttribute("Algorithm", ENVELOPED_ALGORITM);
            transElem.appendChild(tranElem);
            refElem.appendChild(transElem);

        } else {
            Element tranElem = this.soapDoc.createElementNS(SIGNATURE_XMLNS, "Transform");
            tranElem.setPrefix("ds");
            tranElem.setAttribute("Algorithm", CANONICAL_ALGORITHM_SOAP);
            transElem.appendChild(tranElem);
            refElem.appendChild(transElem);

        }

        digestMethodValue(data, refElem, Boolean.TRUE, this.soapDoc);

        pElement.appendChild(refElem);
    }

    /**
     * Obtains a timestamp token from a time-stamping service and uses only its generation time.
     * Created is that time and Expires is five hours later, so 10:00 gives 15:00. A failed request
     * or an unparsable token propagates as an exception.
     */
    public void soapTimeStamp(Element pElement) throws Exception {
        Element timeStampElem = createSoapElemet(WSU_XMLNS, "Timestamp");
        // Fixed Id that prepareSoapSignature references as "#SignedSoapTimestampContent".
        timeStampElem.setAttribute("Id", "SignedSoapTimestampContent");
        TsaClient tsaClient = new TsaClient();
        byte[] timeStampEncoded = tsaClient.requestTimeStamp(new byte[32], "http://tsa.dalreto.com.tr");

        TimeStampToken tsToken = new TimeStampToken(new CMSSignedData(timeStampEncoded));
        Date timeStampDate = tsToken.getTimeStampInfo().getGenTime();

        Date expiredDate = new Date(timeStampDate.getTime() + TimeUnit.HOURS.toMillis(5));

        Element createdElem = createSoapElemet(WSU_XMLNS, "Created");
        createdElem.setTextContent(BaseUtil.dateToXadesFormat(timeStampDate));

        Element expiredElem = createSoapElemet(WSU_XMLNS, "Expires");
        expiredElem.setTextContent(BaseUtil.dateToXadesFormat(expiredDate));

        timeStampElem.appendChild(createdElem);
        timeStampElem.appendChild(expiredElem);
        pElement.appendChild(timeStampElem);
    }

    /**
     * KeyInfo points through a SecurityTokenReference to the BinarySecurityToken whose wsu:Id is
     * "X509-" + signatureId; with the id "Sign-Id-S0" the URI is "#X509-Sign-Id-S0".
     */
    public void soapKeyInfo(Element pElement) {
        Element keyInfoElem = createSoapElemet(SIGNATURE_XMLNS, "KeyInfo");

        keyInfoElem.setAttribute("Id", "KI-" + signatureId);
        Element strElem = createSoapElemet(SEC_WS_XMLNS, "SecurityTokenReference");
        strElem.setAttribute("wsu:Id", "STR-" + signatureId);

        Element refElem = createSoapElemet(SEC_WS_XMLNS, "Reference");
        refElem.setAttribute("URI", "#X509-" + signatureId);
        refElem.setAttribute("ValueType", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509v3");

        strElem.appendChild(refElem);
        keyInfoElem.appendChild(strElem);
        pElement.appendChild(keyInfoElem);
    }

    /**
     * Sets up SOAP mode. The envelope is parsed from the first data object's digest bytes, so the
     * request carries the whole envelope there. A SOAP 1.2 Header and Body are needed; if either
     * is missing, the resulting exception is rewrapped like any other failure.
     */
    public void prepareSoapSignature() throws Exception {
        try {
            this.isSoapSignature = true;
            this.soapDoc = XmlUtil.parseXml(signRequest.getDataObjectList().get(0).getDigest());

            /*add soap security element*/
            Element headElem = (Element) soapDoc.getElementsByTagNameNS(SOAP_XMLNS, "Header").item(0);
            Element securityElem = createSoapElemet(SEC_WS_XMLNS, "Security");
            securityElem.setAttribute("xmlns:wsu", WSU_XMLNS);
            securityElem.setAttribute("s:mustUnderstand", "true");

            Element securityTokenElem = createSoapElemet(SEC_WS_XMLNS, "BinarySecurityToken");
            securityTokenElem.setAttribute("EncodingType", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary");
            securityTokenElem.setAttribute("ValueType", "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509v3");
            securityTokenElem.setAttribute("wsu:Id", "X509-" + signatureId);
            // The token carries the Base64 DER signer certificate that soapKeyInfo references
            // through the X509- Id.
            securityTokenElem.setTextContent(Base64Util.encode(this.signerCert.getEncoded(), 300));

            securityElem.appendChild(securityTokenElem);

            // The timestamp goes into the Security header before the signature; the later lookup
            // of Timestamp depends on it being there.
            soapTimeStamp(securityElem);

            headElem.appendChild(securityElem);

            /*add signature with namespace*/
            signatureElem = createSoapElemet(SIGNATURE_XMLNS, "Signature");
            signatureElem.setAttribute("Id", signatureId);

            Element signedInfo = createSoapElemet(SIGNATURE_XMLNS, "SignedInfo");

            canonicalizationMethod(signedInfo, soapDoc);

            Element signatureMethod = createSoapElemet(SIGNATURE_XMLNS, "SignatureMethod");
            signatureMethod.setAttribute("Algorithm", SIGNATURE_ALGORITHM);
            signedInfo.appendChild(signatureMethod);

            Element bodyElem = (Element) soapDoc.getElementsByTagNameNS(SOAP_XMLNS, "Body").item(0);
            // The Id is set before canonicalizing, so the hashed body already includes it, and the
            // reference URI "#SignedSoapBodyContent" resolves to it.
            bodyElem.setAttribute("Id", "SignedSoapBodyContent");
            String bodyCanonize = XmlUtil.canonicalize(XmlUtil.toSerialize(bodyElem), CANONICAL_ALGORITHM_SOAP);
            byte[] bodyHash = BaseUtil.getHash(HashType.SHA_256, bodyCanonize);

            referance(signedInfo, "SignedSoapBodyContent", bodyHash);

            // Declares the s and wsse prefixes on Timestamp before its standalone serialization,
            // so they stay bound there as they are in the envelope.
            Element timeStampElem = (Element) soapDoc.getElementsByTagNameNS(WSU_XMLNS, "Timestamp").item(0);
            timeStampElem.setAttribute("xmlns:s", SOAP_XMLNS);
            timeStampElem.setAttribute("xmlns:wsse", SEC_WS_XMLNS);
            String tsElem = XmlUtil.canonicalize(XmlUtil.toSerialize(timeStampElem), CANONICAL_ALGORITHM_SOAP);
            byte[] tsHash = BaseUtil.getHash(HashType.SHA_256, tsElem);
            referance(signedInfo, "SignedSoapTimestampContent", tsHash);

            // SignedInfo now holds the body and timestamp references; calculateSoapHash digests it
            // afterwards.
            signatureElem.appendChild(signedInfo);

            soapKeyInfo(signatureElem);

            securityElem.appendChild(signatureElem);

        } catch (Exception ex) {
            throw new Exception("Soap Prapare failed caused by :" + ex.getMessage());
        }
    }

    /**
     * Needs prepareSoapSignature first. Like create, it places SignatureValue between SignedInfo
     * and KeyInfo, here inside soapDoc.
     */
    public void createSoap(byte[] signValue) throws Exception {
        Element signatureValue = soapDoc.createElementNS(SIGNATURE_XMLNS, "SignatureValue");
        signatureValue.setPrefix(SIGNATURE_PREFIX);
        signatureValue.setAttribute("Id", this.signatureId + "-Signature-Value");
        signatureValue.setTextContent(Base64Util.encode(signValue, 300));

        Node keyItem = signatureElem.getElementsByTagNameNS(SIGNATURE_XMLNS, "KeyInfo").item(0);
        signatureElem.insertBefore(signatureValue, keyItem);

    }

    /**
     * Inserting before KeyInfo gives the order SignedInfo, SignatureValue, KeyInfo, Object.
     */
    public void create(byte[] signValue) throws Exception {

        Element signatureValue = this.createXmlDsigElem("SignatureValue");
        signatureValue.setAttribute("Id", this.signatureId + "-Signature-Value");
        signatureValue.setTextContent(Base64Util.encode(signValue, 300));

        this.signatureElem.insertBefore(signatureValue, this.signatureElem.getElementsByTagNameNS(SIGNATURE_XMLNS, "KeyInfo").item(0));
    }

    /**
     * Runs the inherited finalizer; any Throwable is logged and rethrown as an Exception carrying
     * its message.
     */
    @Override
    protected void finalize() throws Exception {
        try {
            super.finalize();
        } catch (Throwable ex) {
            Logger.getLogger(XadesBes.class.getName()).log(Level.SEVERE, null, ex);
            throw new Exception("XadesBes can't finalized caused by" + ex.getMessage());
        }
    }
}
