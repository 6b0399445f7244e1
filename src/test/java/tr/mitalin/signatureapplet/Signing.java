package tr.mitalin.signatureapplet;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.Services;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;
import tr.mitalin.signatureapplet.util.XmlUtil;

/** Test support: the service stand-ins behind the JVM's proxy setting, the card's certificates, signature checks. */
public class Signing {

    public static final String DOC = "../src/example/doc.xml";
    public static final String SOAP = "../src/example/soap.xml";
    private static Services services;

    public static synchronized void services() throws Exception {
        if (services == null) {
            services = Services.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(services.getPort()));
        }
    }

    /** A certificate the card set-up wrote: 01, 02, 03 or ca. */
    public static X509Certificate cert(String name) throws Exception {
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("card.dir"), name + ".der"))) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    /** The signed XML a result carries in Base64, placed at the end of the document whose digest was signed. */
    public static Document placed(String base64SignedXml, String docText) throws Exception {
        String signature = BaseUtil.byteToStr(Base64Util.decode(base64SignedXml)).replaceFirst("^<\\?xml[^>]*\\?>", "");
        int end = docText.lastIndexOf("</");
        return XmlUtil.parseXml(docText.substring(0, end) + signature + docText.substring(end));
    }

    /** The signed XML a result carries, placed into the example document DOC. */
    public static Document placedInDoc(String base64SignedXml) throws Exception {
        return placed(base64SignedXml, new String(Files.readAllBytes(Paths.get(DOC)), "UTF-8"));
    }

    /** Core validation of the first ds:Signature with the certificate's key, every Id attribute registered. */
    public static boolean valid(Document doc, X509Certificate cert) throws Exception {
        return valid(doc, cert.getPublicKey());
    }

    public static boolean valid(Document doc, PublicKey key) throws Exception {
        NodeList all = doc.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (e.hasAttribute("Id")) {
                e.setIdAttribute("Id", true);
            }
        }
        Element signature = (Element) doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
        DOMValidateContext context = new DOMValidateContext(key, signature);
        XMLSignature xmlSignature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
        return xmlSignature.validate(context);
    }
}
