/*
 * Exercises SmartCard on slot index 0: resetting the PIN with the PUK, changing the PIN, and
 * storing a certificate file on the card. Its methods return the PKCS#11 error name or OK as a
 * string instead of throwing, so each case asserts on that text and finishes by restoring PIN
 * 1234.
 */
package tr.mitalin.signatureapplet.sign;

import static org.junit.Assert.*;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.junit.Test;

import tr.mitalin.signatureapplet.util.BaseUtil;

/** Each case leaves the card's PIN at 1234; a rejected new PIN leaves the card's session ready for the next call. */
public class SmartCardTest {

    @Test
    public void initPinWithPukSetsANewPin() throws Exception {
        SmartCard card = new SmartCard(0);
        // A two-digit new PIN is outside the card's length range, and the refusal comes back as a
        // string rather than an exception.
        assertEquals("CKR_PIN_LEN_RANGE", card.initPin("123456", "12"));
        assertEquals("OK", card.initPin("123456", "4321"));
        assertEquals("OK", card.setPin("4321", "1234"));
    }

    @Test
    public void setPinChangesThePin() throws Exception {
        SmartCard card = new SmartCard(0);
        assertEquals("CKR_PIN_LEN_RANGE", card.setPin("1234", "12"));
        assertEquals("OK", card.setPin("1234", "5678"));
        assertEquals("OK", card.setPin("5678", "1234"));
    }

    @Test
    public void wrongOldPinReturnsTheCardsError() throws Exception {
        // A wrong old PIN leaves the PIN unchanged, so this case needs no restore.
        assertEquals("CKR_PIN_INCORRECT", new SmartCard(0).setPin("0000", "5678"));
    }

    /** The file's certificate is stored with its DER subject under the ID of its key on the card, 0d. */
    @Test
    public void addCertificateStoresTheFileOnTheCard() throws Exception {
        File cer = new File(System.getProperty("card.dir"), "dk.cer");
        // AddCertificate gets only the PIN, so the test first copies the certificate to this fixed
        // path and deletes it in the finally block.
        File named = new File("C:\\dk.cer");
        Files.copy(cer.toPath(), named.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            SmartCard card = new SmartCard(0);
            assertTrue(card.AddCertificate("1234"));
            // Setting 1234 to itself confirms that the PIN still works after the certificate was
            // added.
            assertEquals("OK", card.setPin("1234", "1234"));
            Session session = card.pkcs11Module.getSlotList(true)[0].getToken().openSession(true, false, null, null);
            session.findObjectsInit(new X509PublicKeyCertificate());
            byte[] added = Files.readAllBytes(cer.toPath());
            // Picks, from up to ten certificate objects, the one whose value matches the file's
            // bytes exactly.
            X509PublicKeyCertificate stored = (X509PublicKeyCertificate) Arrays.stream(session.findObjects(10)).filter(
                    c -> Arrays.equals(added, ((X509PublicKeyCertificate) c).getValue().getByteArrayValue())).findFirst().get();
            session.closeSession(); // a read-only session would keep initPin's security officer out
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(added));
            assertArrayEquals(cert.getSubjectX500Principal().getEncoded(), stored.getSubject().getByteArrayValue());
            assertEquals("0d", BaseUtil.bin2hex(stored.getId().getByteArrayValue()));
        } finally {
            named.delete();
        }
    }
}
