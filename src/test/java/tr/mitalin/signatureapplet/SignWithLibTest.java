/*
 * Deletes the PKCS#11 wrapper library at its fixed Windows path, signs through the library with no
 * identity number, and checks that the file is written again and that certificate 03 verifies the
 * signature.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import java.io.File;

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
        assertTrue(Signing.valid(Signing.placedInDoc(lib.getSignedXml()), Signing.cert("03")));
    }
}
