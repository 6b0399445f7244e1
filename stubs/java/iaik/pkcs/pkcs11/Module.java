// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.Memory;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;
import java.io.IOException;

public class Module {
    final NativeLibrary lib;

    private Module(NativeLibrary lib) {
        this.lib = lib;
    }

    /** Loads the module by name through JNA (found on jna.library.path); IOException if it can't be loaded. */
    public static Module getInstance(String pkcs11Module) throws IOException {
        try {
            return new Module(NativeLibrary.getInstance(pkcs11Module));
        } catch (UnsatisfiedLinkError e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The native wrapper path is ignored: JNA needs no wrapper library. */
    public static Module getInstance(String pkcs11Module, String pkcs11WrapperPath) throws IOException {
        return getInstance(pkcs11Module);
    }

    public void initialize(Object initArgs) throws TokenException {
        P11.call(lib, "C_Initialize", (Pointer) null);
    }

    public void finalize(Object args) throws TokenException {
        P11.call(lib, "C_Finalize", (Pointer) null);
    }

    public Slot[] getSlotList(boolean tokenPresent) throws TokenException {
        byte present = (byte) (tokenPresent ? 1 : 0);
        NativeLongByReference n = new NativeLongByReference();
        P11.call(lib, "C_GetSlotList", present, null, n);
        Memory list = new Memory(Math.max(1, n.getValue().intValue()) * (long) NativeLong.SIZE);
        P11.call(lib, "C_GetSlotList", present, list, n);
        long[] ids = P11.ulongs(list, n.getValue().intValue());
        Slot[] slots = new Slot[ids.length];
        for (int i = 0; i < ids.length; i++) {
            slots[i] = new Slot(this, ids[i]);
        }
        return slots;
    }
}
