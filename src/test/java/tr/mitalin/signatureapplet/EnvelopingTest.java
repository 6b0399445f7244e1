/*
 * Signs an invoice that uses both a prefixed and a default namespace. It checks that data-sequence
 * fields 9, 10 and 11 reach the signing code, through the printed settings line and the signature
 * Id. It also checks that both namespace declarations are copied onto SignedInfo and
 * SignedProperties. Last, it validates the signature once it is placed into the document.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import example.SignDirect;

public class EnvelopingTest {

    @Test
    public void namespacesKamusmDataAndSignatureIdReachTheService() throws Exception {
        Signing.services();
        String doc = "<inv:Invoice xmlns:inv=\"urn:example:invoice\" xmlns=\"urn:example:default\"><No>42</No></inv:Invoice>";
        File file = File.createTempFile("invoice", ".xml");
        Files.write(file.toPath(), doc.getBytes("UTF-8"));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is redirected only around the sign call and restored in finally, so a failure
        // does not leave it captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        SignatureApplet applet;
        try {
            // Field 9 holds prefix^URI pairs separated by commas, which is why the printed line
            // counts 2.
            applet = SignDirect.sign("12345678901", "1234", SignDirect.dataSequence(file.getPath(),
                    "9=xmlns:inv^urn:example:invoice,xmlns:xmlns^urn:example:default", "10=12,gizli", "11=7"));
        } finally {
            System.setOut(out);
        }
        assertNull(applet.resultException);
        assertTrue(printed.toString("UTF-8").contains("IsUseKamusmTimeStamp=true KamusmCustomerId=12 KamusSmPassword=gizli XmlnsList=2"));

        Document signed = Signing.placed(applet.getSignedXml(), doc);
        Element signature = (Element) signed.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
        // The Id suffix comes from field 11.
        assertEquals("Sign-Id-7", signature.getAttribute("Id"));
        for (String name : new String[] {"SignedInfo", "SignedProperties"}) {
            Element e = (Element) signed.getElementsByTagNameNS("*", name).item(0);
            assertEquals("urn:example:invoice", e.getAttribute("xmlns:inv"));
            assertEquals("urn:example:default", e.getAttribute("xmlns"));
        }
        assertTrue(Signing.valid(signed, Signing.cert("02")));
    }
}
