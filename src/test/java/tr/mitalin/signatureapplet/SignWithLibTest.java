package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import example.SignDirect;
import example.SignWithLib;

public class SignWithLibTest {

    @Test
    public void signsDirectlyWithTheCertificateWithoutIdentityNumber() throws Exception {
        Signing.services();
        new File("c:\\windows\\system32\\pkcs11wrapper.dll").delete();
        SignatureEdocLib lib = SignWithLib.sign(true, "1234", SignDirect.dataSequence(Signing.DOC));
        assertTrue(new File("c:\\windows\\system32\\pkcs11wrapper.dll").exists());
        String doc = new String(Files.readAllBytes(Paths.get(Signing.DOC)), "UTF-8");
        assertTrue(Signing.valid(Signing.placed(lib.getSignedXml(), doc), Signing.cert("03")));
    }
}
