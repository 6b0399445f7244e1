/*
 * Signs through SignDirect without any window, then checks the result code for a wrong PIN, for an
 * unknown identity number and for an empty one.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;


import org.junit.BeforeClass;
import org.junit.Test;

import example.SignDirect;

public class SignDirectTest {

    @BeforeClass
    public static void services() throws Exception {
        Signing.services();
    }

    @Test
    public void signsWithoutUi() throws Exception {
        SignatureApplet applet = SignDirect.sign("12345678901", "1234", SignDirect.dataSequence(Signing.DOC));
        assertNull(applet.resultException);
        // the first signing certificate the card offers is 02
        assertTrue(Signing.valid(Signing.placedInDoc(applet.getSignedXml()), Signing.cert("02")));
    }

    @Test
    public void givesErrorCodes() throws Exception {
        String data = SignDirect.dataSequence(Signing.DOC);
        assertEquals(19, SignDirect.sign("12345678901", "9999", data).resultException.getCode());
        assertEquals(12, SignDirect.sign("11111111111", "1234", data).resultException.getCode());
        assertEquals(24, SignDirect.sign("", "1234", data).resultException.getCode());
        // A failed sign leaves the signed XML empty rather than null.
        assertEquals("", SignDirect.sign("", "1234", data).getSignedXml());
    }
}
