// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.ptr.NativeLongByReference;

public class Token {
    final Slot slot;

    Token(Slot slot) {
        this.slot = slot;
    }

    public TokenInfo getTokenInfo() throws TokenException {
        return new TokenInfo(slot.info("C_GetTokenInfo"));
    }

    /** Always a serial session (CKF_SERIAL_SESSION); read-write (CKF_RW_SESSION) when rwSession. */
    public Session openSession(boolean serialSession, boolean rwSession, Object application, Object notify)
            throws TokenException {
        NativeLongByReference h = new NativeLongByReference();
        P11.call(slot.module.lib, "C_OpenSession", P11.ul(slot.id), P11.ul(rwSession ? 0x6 : 0x4), null, null, h);
        return new Session(slot.module.lib, h.getValue());
    }
}
