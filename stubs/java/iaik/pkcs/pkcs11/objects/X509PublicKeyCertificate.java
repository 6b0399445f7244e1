// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11.objects;

public class X509PublicKeyCertificate extends Object {
    public X509PublicKeyCertificate() {
        setLong(0x0, 0x1); // CKA_CLASS = CKO_CERTIFICATE
        setLong(0x80, 0x0); // CKA_CERTIFICATE_TYPE = CKC_X_509
        read = new long[] {0x102, 0x11, 0x101}; // CKA_ID, CKA_VALUE, CKA_SUBJECT
    }

    public ByteArrayAttribute getId() {
        return new ByteArrayAttribute(this, 0x102); // CKA_ID
    }

    public ByteArrayAttribute getValue() {
        return new ByteArrayAttribute(this, 0x11); // CKA_VALUE
    }

    public ByteArrayAttribute getSerialNumber() {
        return new ByteArrayAttribute(this, 0x82); // CKA_SERIAL_NUMBER
    }

    public ByteArrayAttribute getSubject() {
        return new ByteArrayAttribute(this, 0x101); // CKA_SUBJECT
    }

    public ByteArrayAttribute getIssuer() {
        return new ByteArrayAttribute(this, 0x81); // CKA_ISSUER
    }

    public BooleanAttribute getToken() {
        return new BooleanAttribute(this, 0x1); // CKA_TOKEN
    }

    public BooleanAttribute getPrivate() {
        return new BooleanAttribute(this, 0x2); // CKA_PRIVATE
    }
}
