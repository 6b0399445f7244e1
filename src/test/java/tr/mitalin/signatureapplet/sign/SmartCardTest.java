package tr.mitalin.signatureapplet.sign;

import static org.junit.Assert.*;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A PKCS#11 login lasts while any session of the process is open, and SmartCard leaves its session
 * open when a call fails, so the cases run in this order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmartCardTest {

    @Test
    public void a_initPinWithPukSetsANewPin() throws Exception {
        assertEquals("OK", new SmartCard(0).initPin("123456", "4321"));
        assertEquals("OK", new SmartCard(0).setPin("4321", "1234"));
    }

    @Test
    public void b_setPinChangesThePin() throws Exception {
        assertEquals("OK", new SmartCard(0).setPin("1234", "5678"));
        assertEquals("OK", new SmartCard(0).setPin("5678", "1234"));
    }

    @Test
    public void c_wrongOldPinReturnsTheCardsError() throws Exception {
        assertEquals("CKR_PIN_INCORRECT", new SmartCard(0).setPin("0000", "5678"));
    }

    @Test
    public void d_addCertificateStoresTheFileOnTheCard() throws Exception {
        File cer = new File(System.getProperty("card.dir"), "dk.cer");
        File named = new File("C:\\dk.cer");
        Files.copy(cer.toPath(), named.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            SmartCard card = new SmartCard(0);
            assertTrue(card.AddCertificate("1234"));
            Session session = card.pkcs11Module.getSlotList(true)[0].getToken().openSession(true, false, null, null);
            session.findObjectsInit(new X509PublicKeyCertificate());
            byte[] added = Files.readAllBytes(cer.toPath());
            assertTrue(Arrays.stream(session.findObjects(10)).anyMatch(
                    c -> Arrays.equals(added, ((X509PublicKeyCertificate) c).getValue().getByteArrayValue())));
        } finally {
            named.delete();
        }
    }
}
