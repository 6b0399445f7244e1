// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11.objects;

public class ByteArrayAttribute {
    private final Object owner;
    private final long type;

    ByteArrayAttribute(Object owner, long type) {
        this.owner = owner;
        this.type = type;
    }

    public byte[] getByteArrayValue() {
        return owner.values.get(type);
    }

    public void setByteArrayValue(byte[] value) {
        owner.values.put(type, value);
    }
}
