// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.Memory;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import java.util.Map;

/** The JNA binding: calls the module's exported C_* functions by name. */
final class P11 {

    /** CK_ATTRIBUTE; CK_MECHANISM has the same layout (type, pointer, length). */
    @Structure.FieldOrder({"type", "pValue", "ulValueLen"})
    public static class Attr extends Structure {
        public NativeLong type;
        public Pointer pValue;
        public NativeLong ulValueLen;
    }

    private static final Map<Long, String> NAMES = Map.ofEntries(
            Map.entry(0x5L, "CKR_GENERAL_ERROR"), Map.entry(0x7L, "CKR_ARGUMENTS_BAD"),
            Map.entry(0x12L, "CKR_ATTRIBUTE_TYPE_INVALID"), Map.entry(0x13L, "CKR_ATTRIBUTE_VALUE_INVALID"),
            Map.entry(0x60L, "CKR_KEY_HANDLE_INVALID"), Map.entry(0x82L, "CKR_OBJECT_HANDLE_INVALID"),
            Map.entry(0x90L, "CKR_OPERATION_ACTIVE"), Map.entry(0x91L, "CKR_OPERATION_NOT_INITIALIZED"),
            Map.entry(0xA0L, "CKR_PIN_INCORRECT"), Map.entry(0xA1L, "CKR_PIN_INVALID"),
            Map.entry(0xA2L, "CKR_PIN_LEN_RANGE"), Map.entry(0xA4L, "CKR_PIN_LOCKED"),
            Map.entry(0xB3L, "CKR_SESSION_HANDLE_INVALID"), Map.entry(0xB5L, "CKR_SESSION_READ_ONLY"),
            Map.entry(0xB7L, "CKR_SESSION_READ_ONLY_EXISTS"), Map.entry(0xD1L, "CKR_TEMPLATE_INCONSISTENT"),
            Map.entry(0x100L, "CKR_USER_ALREADY_LOGGED_IN"), Map.entry(0x101L, "CKR_USER_NOT_LOGGED_IN"),
            Map.entry(0x104L, "CKR_USER_ANOTHER_ALREADY_LOGGED_IN"),
            Map.entry(0x190L, "CKR_CRYPTOKI_NOT_INITIALIZED"), Map.entry(0x191L, "CKR_CRYPTOKI_ALREADY_INITIALIZED"));

    private P11() {
    }

    /** Calls fn; a return value other than CKR_OK becomes a TokenException named after it. */
    static void call(NativeLibrary lib, String fn, Object... args) throws TokenException {
        long rv = ((NativeLong) lib.getFunction(fn).invoke(NativeLong.class, args)).longValue();
        if (rv != 0) {
            throw new TokenException(NAMES.getOrDefault(rv, "CKR_0x" + Long.toHexString(rv).toUpperCase()));
        }
    }

    static NativeLong ul(long v) {
        return new NativeLong(v);
    }

    /** The attributes as a contiguous CK_ATTRIBUTE array (values are the module's encoding). */
    static Attr[] template(Map<Long, byte[]> values) {
        Attr[] t = (Attr[]) new Attr().toArray(values.size());
        int i = 0;
        for (Map.Entry<Long, byte[]> e : values.entrySet()) {
            byte[] v = e.getValue();
            Memory m = new Memory(Math.max(1, v.length));
            m.write(0, v, 0, v.length);
            t[i].type = ul(e.getKey());
            t[i].pValue = m;
            t[i++].ulValueLen = ul(v.length);
        }
        return t;
    }

    /** One attribute of an object, asking the length first. */
    static byte[] attribute(NativeLibrary lib, NativeLong session, long object, long type) throws TokenException {
        Attr a = new Attr();
        a.type = ul(type);
        call(lib, "C_GetAttributeValue", session, ul(object), a, ul(1));
        int n = a.ulValueLen.intValue();
        a.pValue = new Memory(Math.max(1, n));
        call(lib, "C_GetAttributeValue", session, ul(object), a, ul(1));
        return a.pValue.getByteArray(0, n);
    }

    /** Reads n CK_ULONGs (slot ids, object handles) from m. */
    static long[] ulongs(Memory m, int n) {
        long[] r = new long[n];
        for (int i = 0; i < n; i++) {
            r[i] = m.getNativeLong((long) i * NativeLong.SIZE).longValue();
        }
        return r;
    }
}
