// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

public class Mechanism {
    public static final Mechanism RSA_PKCS = new Mechanism(0x1); // CKM_RSA_PKCS

    final long type;

    private Mechanism(long type) {
        this.type = type;
    }
}
