// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.Memory;
import java.nio.charset.StandardCharsets;

public class TokenInfo {
    private final String label;
    private final String manufacturerID;
    private final long flags;

    TokenInfo(Memory m) {
        label = new String(m.getByteArray(0, 32), StandardCharsets.UTF_8).trim();
        manufacturerID = new String(m.getByteArray(32, 32), StandardCharsets.UTF_8).trim();
        flags = m.getNativeLong(96).longValue();
    }

    public String getLabel() {
        return label;
    }

    public String getManufacturerID() {
        return manufacturerID;
    }

    public boolean isProtectedAuthenticationPath() {
        return (flags & 0x100) != 0; // CKF_PROTECTED_AUTHENTICATION_PATH
    }
}
