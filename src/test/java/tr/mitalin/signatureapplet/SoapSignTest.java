/*
 * Signs a SOAP message (field 3=soap/xml) and checks the WS-Security output. The binary token must
 * be certificate 02, and the timestamp must be created during the test and expire five hours
 * later. The two references must point at the body and the timestamp, and the returned message
 * must validate.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;

import javax.xml.crypto.dsig.XMLSignature;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import example.SignDirect;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.XmlUtil;

public class SoapSignTest {

    private static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    private static long time(Document doc, String name) {
        // Takes the first element of that name in the utility namespace and parses its text as an
        // ISO-8601 instant.
        String text = doc.getElementsByTagNameNS(WSU, name).item(0).getTextContent();
        return java.time.Instant.parse(text).toEpochMilli();
    }

    @Test
    public void signsASoapMessageWithWsSecurityAndATimeStamp() throws Exception {
        Signing.services();
        // Two seconds of slack below the start, since the created time may be cut to whole
        // seconds.
        long before = System.currentTimeMillis() - 2000;
        SignatureApplet applet = SignDirect.sign("12345678901", "1234", SignDirect.dataSequence(Signing.SOAP, "3=soap/xml"));
        assertNull(applet.resultException);
        Document doc = XmlUtil.parseXml(Base64Util.decode(applet.getSignedXml()));

        assertEquals(Base64Util.encode(Signing.cert("02").getEncoded()),
                doc.getElementsByTagNameNS(WSSE, "BinarySecurityToken").item(0).getTextContent().replace("\n", ""));
        long created = time(doc, "Created");
        assertTrue(created >= before && created <= System.currentTimeMillis());
        assertEquals(TimeUnit.HOURS.toMillis(5), time(doc, "Expires") - created);
        NodeList refs = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Reference");
        assertEquals("#SignedSoapBodyContent", refs.item(0).getAttributes().getNamedItem("URI").getNodeValue());
        assertEquals("#SignedSoapTimestampContent", refs.item(1).getAttributes().getNamedItem("URI").getNodeValue());
        // The returned message is validated as it is, without placing it into another document.
        assertTrue(Signing.valid(doc, Signing.cert("02")));
    }
}
