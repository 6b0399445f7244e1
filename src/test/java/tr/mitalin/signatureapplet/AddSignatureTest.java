/*
 * Checks that a signature added to an earlier one takes its Id from field 8, and that fields 6 and
 * 7 decide its first reference. Without them the reference has an empty URI and no type. With them
 * it points at the named signature as a countersignature.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import javax.xml.crypto.dsig.XMLSignature;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import example.SignDirect;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.XmlUtil;

public class AddSignatureTest {

    private static NodeList references(String... fields) throws Exception {
        Signing.services();
        // Signs the example document with the given fields appended to its data sequence, using
        // the test identity number and PIN.
        SignatureApplet applet = SignDirect.sign("12345678901", "1234", SignDirect.dataSequence(Signing.DOC, fields));
        assertNull(applet.resultException);
        Element signature = XmlUtil.parseXml(Base64Util.decode(applet.getSignedXml())).getDocumentElement();
        assertEquals("Sign-Id-R1", signature.getAttribute("Id"));
        // References come in document order, so item 0 is the first one.
        return signature.getElementsByTagNameNS(XMLSignature.XMLNS, "Reference");
    }

    @Test
    public void parallelAndSerialSignaturesUseTheReferenceId() throws Exception {
        Element parallel = (Element) references("5=0", "8=Sign-Id-R1").item(0);
        assertEquals("", parallel.getAttribute("URI"));
        assertEquals("", parallel.getAttribute("Type"));

        Element serial = (Element) references("5=0", "6=1", "7=Sign-Id-S0", "8=Sign-Id-R1").item(0);
        assertEquals("#Sign-Id-S0", serial.getAttribute("URI"));
        assertEquals("http://uri.etsi.org/01903#CountersignedSignature", serial.getAttribute("Type"));
    }
}
