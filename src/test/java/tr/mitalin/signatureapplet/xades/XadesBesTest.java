/*
 * Builds a XAdES-BES signature from a SignatureReqResponse that holds data-object digests.
 * prepareBesSignature lays out the signature, calculateHashToSigned gives the hash to sign, and
 * create puts the signature value into signedDoc. The first test signs with a fresh RSA key and
 * validates the result enveloped in the document. The second checks the references made for two
 * data objects.
 */
package tr.mitalin.signatureapplet.xades;

import static org.junit.Assert.*;

import ElleRel.DataObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.model.SignatureReqResponse;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;
import tr.mitalin.signatureapplet.util.XmlUtil;

public class XadesBesTest {

    /**
     * Prepended to the hash before NONEwithRSA, it makes the raw RSA signature the same as a
     * SHA256withRSA signature over the bytes that were hashed.
     */
    private static final byte[] SHA256_PREFIX = HexFormat.of().parseHex("3031300d060960864801650304020105000420");

    @Test
    public void preparesHashesAndCompletesAnEnvelopedSignature() throws Exception {
        String doc = "<Invoice><No>42</No></Invoice>";
        DataObject data = new DataObject();
        // The data object's digest is the hash of the document's inclusive canonical form.
        data.setDigest(BaseUtil.getHash(BaseUtil.stringToByte(
                XmlUtil.canonicalize(doc, "http://www.w3.org/TR/2001/REC-xml-c14n-20010315"))));
        SignatureReqResponse req = new SignatureReqResponse();
        req.setSignatureId("");
        req.setXmlnsList(new ArrayList<>());
        req.setDataObjectList(List.of(data));
        X509Certificate cert = Signing.cert("01");
        XadesBes xades = new XadesBes(req, cert.getEncoded());

        // Before create runs, the prepared XML has no SignatureValue yet.
        assertFalse(xades.prepareBesSignature().contains("SignatureValue"));
        byte[] hash = xades.calculateHashToSigned();
        KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature rsa = Signature.getInstance("NONEwithRSA");
        rsa.initSign(key.getPrivate());
        rsa.update(SHA256_PREFIX);
        rsa.update(hash);
        xades.create(rsa.sign());

        String signed = XmlUtil.docToSerialize(xades.signedDoc);
        // The XML declaration is stripped and the signature becomes the last child of Invoice,
        // which makes it an enveloped signature inside the signed document.
        Document placed = XmlUtil.parseXml(doc.replace("</Invoice>", signed.replaceFirst("^<\\?xml[^>]*\\?>", "") + "</Invoice>"));
        assertTrue(Signing.valid(placed, key.getPublic()));

        Element signature = placed.getDocumentElement();
        String[] order = {"SignedInfo", "SignatureValue", "KeyInfo", "Object"};
        int i = 0;
        // The Signature element's children have to come in this order, and a fifth child makes the
        // loop fail.
        for (Node n = signature.getLastChild().getFirstChild(); n != null; n = n.getNextSibling()) {
            assertEquals(order[i++], n.getLocalName());
        }
        assertEquals("Sign-Id-S0", ((Element) signature.getLastChild()).getAttribute("Id"));
        Element certDigest = (Element) placed.getElementsByTagNameNS("*", "CertDigest").item(0);
        // The last child of CertDigest holds the base64 hash of the DER-encoded certificate.
        assertEquals(Base64Util.encode(BaseUtil.getHash(cert.getEncoded())), certDigest.getLastChild().getTextContent());
        assertEquals("#Sign-Id-S0", ((Element) placed.getElementsByTagNameNS("*", "QualifyingProperties").item(0)).getAttribute("Target"));
    }

    @Test
    public void twoDataObjectsGetOneSignedPropertiesReference() throws Exception {
        List<DataObject> files = new ArrayList<>();
        for (String text : new String[] {"bir", "iki"}) {
            DataObject data = new DataObject();
            data.setDigest(BaseUtil.getHash(BaseUtil.stringToByte(text)));
            files.add(data);
        }
        SignatureReqResponse req = new SignatureReqResponse();
        req.setSignatureId("");
        req.setXmlnsList(new ArrayList<>());
        req.setDataObjectList(files);
        XadesBes xades = new XadesBes(req, Signing.cert("01").getEncoded());
        xades.prepareBesSignature();
        NodeList refs = xades.signedDoc.getElementsByTagNameNS(XadesBes.SIGNATURE_XMLNS, "Reference");
        // There are two data references plus one for the signed properties, which comes third.
        assertEquals(3, refs.getLength());
        assertEquals("Sign-Id-S0-Reference-Id-2", ((Element) refs.item(2)).getAttribute("Id"));
        assertEquals("http://uri.etsi.org/01903#SignedProperties", ((Element) refs.item(2)).getAttribute("Type"));
    }
}
