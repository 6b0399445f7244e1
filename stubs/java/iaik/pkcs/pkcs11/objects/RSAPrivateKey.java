// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11.objects;

public class RSAPrivateKey extends Object {
    public RSAPrivateKey() {
        setLong(0x0, 0x3); // CKA_CLASS = CKO_PRIVATE_KEY
        setLong(0x100, 0x0); // CKA_KEY_TYPE = CKK_RSA
        read = new long[] {0x102, 0x120}; // CKA_ID, CKA_MODULUS
    }

    public ByteArrayAttribute getId() {
        return new ByteArrayAttribute(this, 0x102);
    }

    public ByteArrayAttribute getModulus() {
        return new ByteArrayAttribute(this, 0x120);
    }
}
