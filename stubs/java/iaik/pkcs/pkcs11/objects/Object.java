// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11.objects;

import com.sun.jna.Memory;
import com.sun.jna.NativeLong;
import java.util.LinkedHashMap;
import java.util.Map;

/** A token object: its attributes by CKA_ type, valued in the module's encoding. */
public class Object {
    /** The class attributes and those set or read; Session sends them as the template. */
    public final Map<Long, byte[]> values = new LinkedHashMap<>();
    /** The attributes Session reads from the token for each object it finds. */
    public long[] read = {};
    /** The module's handle, for objects found or created. */
    public long handle;

    protected void setLong(long type, long value) {
        Memory m = new Memory(NativeLong.SIZE);
        m.setNativeLong(0, new NativeLong(value));
        values.put(type, m.getByteArray(0, NativeLong.SIZE));
    }
}
