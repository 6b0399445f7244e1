// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11.objects;

public class BooleanAttribute {
    private final Object owner;
    private final long type;

    BooleanAttribute(Object owner, long type) {
        this.owner = owner;
        this.type = type;
    }

    public void setBooleanValue(Boolean value) {
        owner.values.put(type, new byte[] {(byte) (value ? 1 : 0)});
    }
}
