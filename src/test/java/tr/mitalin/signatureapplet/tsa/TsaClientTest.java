/*
 * Requests RFC 3161 time stamps over HTTP through TsaClient and checks the token that comes back.
 * A second test checks that an HTTP error status becomes an IOException.
 */
package tr.mitalin.signatureapplet.tsa;

import static org.junit.Assert.*;

import java.io.IOException;
import java.security.cert.X509Certificate;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.BeforeClass;
import org.junit.Test;

import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class TsaClientTest {

    @BeforeClass
    public static void services() throws Exception {
        Signing.services();
    }

    @Test
    public void getsATokenForTheDigest() throws Exception {
        byte[] digest = BaseUtil.getHash(BaseUtil.stringToByte("zaman damgası"));
        TimeStampToken token = new TimeStampToken(new CMSSignedData(
                new TsaClient().requestTimeStamp(digest, "http://tsa.dalreto.com.tr")));
        // The token has to stamp exactly the digest that was sent.
        assertArrayEquals(digest, token.getTimeStampInfo().getMessageImprintDigest());
        // The TSA certificate is taken from the certificates the token carries, matched by the
        // signer id, and is then used to validate the token's signature.
        X509CertificateHolder holder = (X509CertificateHolder) token.getCertificates().getMatches(token.getSID()).iterator().next();
        X509Certificate tsa = new JcaX509CertificateConverter().getCertificate(holder);
        token.validate(new JcaSimpleSignerInfoVerifierBuilder().build(tsa));
    }

    @Test
    public void anHttpErrorStatusThrows() throws Exception {
        try {
            // A service address that answers a time-stamp request with an HTTP error status.
            new TsaClient().requestTimeStamp(new byte[32], "http://edoc.dalreto.com.tr/EdocServices.asmx");
            fail("no exception");
        } catch (IOException ex) {
            assertTrue(ex.getMessage().startsWith("Received HTTP error: "));
        }
    }
}
