/*
 * Reads the single token at slot index 0 through IaikPkcs11Sign, checks which certificates it
 * offers, and signs with the key that matches a chosen certificate. A wrong PIN surfaces as a
 * TokenException named after the PKCS#11 return code. In multi-sign mode a failed login does not
 * block a later correct one, and the logged-in session then signs again.
 */
package tr.mitalin.signatureapplet.sign;

import static org.junit.Assert.*;

import iaik.pkcs.pkcs11.TokenException;

import java.security.Signature;
import java.util.Vector;

import org.junit.Test;

import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.model.DdsCertificate;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class CardCertificatesTest {

    /**
     * Sign finds the key through this record, so it carries the certificate id, the certificate
     * bytes from the token and the token's slot.
     */
    private static DdsCertificate certificate(TokenData token, String id) {
        DdsCertificate cert = new DdsCertificate();
        cert.setId(id);
        cert.setCert(token.getCert(id));
        cert.setSlotId(token.getSlotId());
        return cert;
    }

    @Test
    public void offersSigningCertificatesAndSignsWithTheMatchingKey() throws Exception {
        Vector<?> tokens = IaikPkcs11Sign.GetInstance(0).findTokens(0);
        assertEquals(1, tokens.size());
        TokenData token = (TokenData) tokens.get(0);
        // the CA certificate (id 09) has keyCertSign and is left out
        assertEquals(java.util.Set.of("01", "02", "03"), token.getCerts().keySet());
        assertEquals(Signing.cert("02"), token.getCert("02"));
        assertFalse(IaikPkcs11Sign.GetInstance(0).hasProtectedAuthPath(token));

        byte[] data = BaseUtil.stringToByte("imzalanacak veri");
        // Sign gets only the hash, yet the result verifies as SHA256withRSA over the raw data. So
        // it is a PKCS#1 signature of a SHA-256 digest.
        byte[] value = IaikPkcs11Sign.GetInstance(0).Sign(BaseUtil.getHash(data), "1234", certificate(token, "02"), false);
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(Signing.cert("02"));
        verifier.update(data);
        assertTrue(verifier.verify(value));

        try {
            IaikPkcs11Sign.GetInstance(0).Sign(BaseUtil.getHash(data), "9999", certificate(token, "01"), false);
            fail("a wrong PIN signed");
        } catch (TokenException ex) {
            assertEquals("CKR_PIN_INCORRECT", ex.getMessage());
        }

        // multi-sign mode: after a wrong PIN the correct one logs in, and the session serves the next call
        IaikPkcs11Sign multi = IaikPkcs11Sign.GetInstance(0);
        try {
            multi.Sign(BaseUtil.getHash(data), "9999", certificate(token, "02"), true);
            fail("a wrong PIN signed");
        } catch (TokenException ex) {
            assertEquals("CKR_PIN_INCORRECT", ex.getMessage());
        }
        // The second pass gives a PIN the card would reject. It still signs because the session
        // logged in on the first pass is reused.
        for (String pin : new String[] {"1234", "ignored"}) {
            verifier.initVerify(Signing.cert("02"));
            verifier.update(data);
            assertTrue(verifier.verify(multi.Sign(BaseUtil.getHash(data), pin, certificate(token, "02"), true)));
        }
        multi.reset();
    }
}
