/*
 * Signs a digest with an RSA private key on a PKCS#11 token through the IAIK wrapper, using the
 * module that the inherited InitilizePkcs11 constructor finds. GetInstance keeps one shared
 * instance. Sign opens a session on the certificate's slot and logs in, picks the key whose ID
 * matches the certificate id, prefixes the digest with a fixed header and signs it with RSA_PKCS.
 * In single-sign mode Sign tears everything down afterwards; in multi-sign mode the logged-in
 * session stays open until reset or finalize.
 */
package tr.mitalin.signatureapplet.sign;

import iaik.pkcs.pkcs11.Mechanism;
import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.objects.RSAPrivateKey;

import java.io.IOException;

import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.model.DdsCertificate;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class IaikPkcs11Sign extends InitilizePkcs11 {

    private String pkcs11ModuleName;
    private boolean m_bInitByThisLib;
    /**
     * Shared between Sign calls; null means the next Sign opens a new session and logs in.
     */
    private Session currentSession = null;
    private Token p11Token = null;
    private byte[] sha1AlgPrefix = new byte[]{0x30, 0x21, 0x30, 0x9, 0x06, 0x05,
        0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};
    /**
     * Sign places this in front of the caller's digest; with its 19 bytes and a 32-byte digest,
     * the signed buffer is 51 bytes.
     */
    private final static byte[] sha256AlgPrefix = new byte[]{(byte) 0x30, (byte) 0x31,
        (byte) 0x30, (byte) 0x0d, (byte) 0x06, (byte) 0x09,
        (byte) 0x60, (byte) 0x86,
        (byte) 0x48, (byte) 0x01,
        (byte) 0x65, (byte) 3, (byte) 4, (byte) 2,
        (byte) 1, (byte) 5, (byte) 0, (byte) 4, (byte) 0x20};
    /**
     * Shared instance, set by GetInstance and cleared by finalize, which Sign calls in single-sign
     * mode.
     */
    private static IaikPkcs11Sign m_pkcsSign = null;
    private Boolean m_islogin = false;

    private IaikPkcs11Sign(int nMode) throws IOException, TokenException, UnsatisfiedLinkError, Exception {
        super(nMode);
    }

    /**
     * Only the first call's nMode takes effect; later calls return the cached instance until it is
     * cleared, after which driver discovery runs again.
     */
    public static IaikPkcs11Sign GetInstance(int nMode) throws IOException, TokenException, UnsatisfiedLinkError, Exception {

        if (m_pkcsSign == null) {
            return m_pkcsSign = new IaikPkcs11Sign(nMode);
        }
        return m_pkcsSign;
    }

    /**
     * Returns null when no private key ID matches cer.getId(); a TokenException from the session,
     * login or signing propagates after the finally block has cleaned up.
     */
    public byte[] Sign(byte[] digest, String pin, DdsCertificate cer, Boolean isMultiSign) throws TokenException {

        try {
            // Only slots with a token present are listed, so cer.getSlotId() indexes this reduced
            // array, and an out-of-range id throws ArrayIndexOutOfBoundsException.
            Slot[] slots = pkcs11Module.getSlotList(true);


            BaseUtil.printLog(LogType.INFO, "Slots Count" + slots.length);
            p11Token = slots[cer.getSlotId()].getToken();
            BaseUtil.printLog(LogType.INFO, "Token ok");

            // Open the session if it does not exist
            byte[] signatureValue = null;
            // The session is opened and logged in only once. In multi-sign mode later calls reuse
            // it and ignore pin; a session whose login failed is closed, so the next call logs in.
            if (currentSession == null) {
                BaseUtil.printLog(LogType.INFO, "Session will be open ");
                currentSession = p11Token.openSession(true, false, null, null);
                BaseUtil.printLog(LogType.INFO, "Session ok");
                try {
                    currentSession.login(true, pin.toCharArray());
                } catch (TokenException ex) {
                    closeSession();
                    throw ex;
                }
                BaseUtil.printLog(LogType.INFO, "Login ok");
                m_islogin = true;
            }



            //LOGIN'DEN SONRA PRIVATE KEY'I BULMA.
            RSAPrivateKey templateSignatureKey = new RSAPrivateKey();

            currentSession.findObjectsInit(templateSignatureKey);

            // Returns at most 10 objects, so keys beyond the tenth are never compared.
            iaik.pkcs.pkcs11.objects.Object[] keys = currentSession.findObjects(10);
            // Ends the search before signing, since PKCS#11 allows one active operation per session.
            currentSession.findObjectsFinal();

            BaseUtil.printLog(LogType.INFO, "PrivateObjects Count :" + keys.length);



            RSAPrivateKey key = null;
            for (int i = 0; keys != null && i < keys.length; i++) {

                byte[] rsaByteValue = ((RSAPrivateKey) keys[i]).getId().getByteArrayValue();

                // The key ID is compared in hex form, the same BaseUtil.bin2hex encoding
                // findTokenCerts uses for certificate ids; the first match is used and the loop
                // then breaks.
                if (rsaByteValue != null && cer.getId().equals(BaseUtil.bin2hex(rsaByteValue))) {
                    key = (RSAPrivateKey) keys[i];

                    byte[] ddata = new byte[sha256AlgPrefix.length
                                + digest.length];
                        System.arraycopy(sha256AlgPrefix, 0, ddata, 0,
                                sha256AlgPrefix.length);
                    
                    System.arraycopy(digest, 0, ddata,
                            sha256AlgPrefix.length, digest.length);

                    // PKCS11'in desteklediği sign mekanizmasındaki metodu çağırıyoruz.
                    currentSession.signInit(Mechanism.RSA_PKCS, key);
                    // İmzalıyoruz.
                    signatureValue = currentSession.sign(ddata);
                    BaseUtil.printLog(LogType.INFO, "İmzalama Başarılı.");
                    break;
                }
            }

            return signatureValue;

        } finally {
            // Runs on success and failure alike; in multi-sign mode nothing is closed, so the next
            // call reuses the logged-in session.
            if (currentSession != null && !isMultiSign) {
                finalize();
                m_pkcsSign = null;
                BaseUtil.printLog(LogType.INFO, "Procces of signature encryption is completed");
            }
        }
    }

    /**
     * Can also be reached from the garbage collector as Object.finalize, besides the explicit
     * calls from Sign and reset.
     */
    @Override
    public void finalize() throws TokenException {

        // Only finalize the PKCS#11 module if this instance initialized it;
        // otherwise just drop the reference.
        if (pkcs11Module != null && m_bInitByThisLib) {
            pkcs11Module.finalize(null);
        } else {
            pkcs11Module = null;
        }
        m_bInitByThisLib = false;
        // The garbage collector may finalize an old instance while a newer one is shared.
        if (m_pkcsSign == this) {
            m_pkcsSign = null;
        }
        closeSession();
    }

    /**
     * Logs out first because finalize closes the session, after which logout would find
     * currentSession null and do nothing.
     */
    public void reset() throws TokenException {
        logout();
        finalize();
    }

    public void logout() throws TokenException {
        if (m_islogin && currentSession != null) {
            currentSession.logout();
        }

    }

    /**
     * Nulling the field makes the next Sign open a fresh session and log into it.
     */
    public void closeSession() throws TokenException {
        if (currentSession != null) {
            currentSession.closeSession();
            currentSession = null;
        }
    }
}
