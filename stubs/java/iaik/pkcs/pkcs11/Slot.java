// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

import com.sun.jna.Memory;

public class Slot {
    final Module module;
    final long id;

    Slot(Module module, long id) {
        this.module = module;
        this.id = id;
    }

    public Token getToken() {
        return new Token(this);
    }

    public SlotInfo getSlotInfo() throws TokenException {
        return new SlotInfo(info("C_GetSlotInfo").getNativeLong(96).longValue());
    }

    /** CK_SLOT_INFO / CK_TOKEN_INFO as raw memory; both have their flags at offset 96. */
    Memory info(String fn) throws TokenException {
        Memory m = new Memory(256);
        P11.call(module.lib, fn, P11.ul(id), m);
        return m;
    }
}
