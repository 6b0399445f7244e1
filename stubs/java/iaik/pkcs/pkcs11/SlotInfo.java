// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

public class SlotInfo {
    private final long flags;

    SlotInfo(long flags) {
        this.flags = flags;
    }

    public boolean isTokenPresent() {
        return (flags & 0x1) != 0; // CKF_TOKEN_PRESENT
    }
}
