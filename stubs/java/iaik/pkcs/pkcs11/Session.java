// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.Memory;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;
import java.nio.charset.StandardCharsets;

public class Session {
    private final NativeLibrary lib;
    private final NativeLong h;
    private iaik.pkcs.pkcs11.objects.Object findTemplate;

    Session(NativeLibrary lib, NativeLong h) {
        this.lib = lib;
        this.h = h;
    }

    private static byte[] bytes(char[] pin) {
        return new String(pin).getBytes(StandardCharsets.UTF_8);
    }

    /** userType true logs in as CKU_USER, false as CKU_SO. */
    public void login(boolean userType, char[] pin) throws TokenException {
        byte[] p = bytes(pin);
        P11.call(lib, "C_Login", h, P11.ul(userType ? 1 : 0), p, P11.ul(p.length));
    }

    public void logout() throws TokenException {
        P11.call(lib, "C_Logout", h);
    }

    public void closeSession() throws TokenException {
        P11.call(lib, "C_CloseSession", h);
    }

    public void findObjectsInit(iaik.pkcs.pkcs11.objects.Object template) throws TokenException {
        findTemplate = template;
        P11.call(lib, "C_FindObjectsInit", h, P11.template(template.values), P11.ul(template.values.size()));
    }

    /** Objects of the template's class, with the attributes that class reads filled in from the token. */
    public iaik.pkcs.pkcs11.objects.Object[] findObjects(int maxObjectCount) throws TokenException {
        Memory handles = new Memory((long) maxObjectCount * NativeLong.SIZE);
        NativeLongByReference n = new NativeLongByReference();
        P11.call(lib, "C_FindObjects", h, handles, P11.ul(maxObjectCount), n);
        long[] found = P11.ulongs(handles, n.getValue().intValue());
        iaik.pkcs.pkcs11.objects.Object[] r = new iaik.pkcs.pkcs11.objects.Object[found.length];
        for (int i = 0; i < found.length; i++) {
            try {
                // The results are built with the template's class, while the IAIK wrapper picks
                // each found object's class from the token.
                r[i] = findTemplate.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            r[i].handle = found[i];
            for (long type : r[i].read) {
                r[i].values.put(type, P11.attribute(lib, h, found[i], type));
            }
        }
        return r;
    }

    public void findObjectsFinal() throws TokenException {
        P11.call(lib, "C_FindObjectsFinal", h);
    }

    public void signInit(Mechanism mechanism, iaik.pkcs.pkcs11.objects.Object key) throws TokenException {
        P11.Attr m = new P11.Attr(); // CK_MECHANISM without parameter
        m.type = P11.ul(mechanism.type);
        m.ulValueLen = P11.ul(0);
        P11.call(lib, "C_SignInit", h, m, P11.ul(key.handle));
    }

    public byte[] sign(byte[] data) throws TokenException {
        NativeLongByReference n = new NativeLongByReference();
        P11.call(lib, "C_Sign", h, data, P11.ul(data.length), null, n);
        byte[] sig = new byte[n.getValue().intValue()];
        P11.call(lib, "C_Sign", h, data, P11.ul(data.length), sig, n);
        return java.util.Arrays.copyOf(sig, n.getValue().intValue());
    }

    public void setPIN(char[] oldPin, char[] newPin) throws TokenException {
        byte[] o = bytes(oldPin);
        byte[] p = bytes(newPin);
        P11.call(lib, "C_SetPIN", h, o, P11.ul(o.length), p, P11.ul(p.length));
    }

    public void initPIN(char[] pin) throws TokenException {
        byte[] p = bytes(pin);
        P11.call(lib, "C_InitPIN", h, p, P11.ul(p.length));
    }

    /** Writes the template's class attributes and every attribute that was set. */
    public void createObject(iaik.pkcs.pkcs11.objects.Object template) throws TokenException {
        NativeLongByReference o = new NativeLongByReference();
        P11.call(lib, "C_CreateObject", h, P11.template(template.values), P11.ul(template.values.size()), o);
        // This createObject returns nothing and puts the new handle into the template. The IAIK
        // wrapper's createObject returns the created object instead.
        template.handle = o.getValue().longValue();
    }
}
