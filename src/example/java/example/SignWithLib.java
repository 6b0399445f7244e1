/*
 * Signs a file through SignatureEdocLib. main builds the data sequence with
 * SignDirect.dataSequence, sign configures the library and runs Sign, and the Base64 signed XML is
 * decoded and printed.
 */
package example;

import tr.mitalin.signatureapplet.SignatureEdocLib;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;

/**
 * A calling program that signs through SignatureEdocLib, in its dialog or directly.
 * Usage: SignWithLib dialog|direct PIN FILE [INDEX=VALUE ...]
 */
public class SignWithLib {

    /**
     * The setters run before Sign, and the same object is returned so the caller can read
     * getSignedXml afterwards.
     */
    public static SignatureEdocLib sign(boolean direct, String pin, String dataSequence) {
        SignatureEdocLib lib = new SignatureEdocLib();
        lib.setDataSequence(dataSequence);
        lib.setDirectSign(direct);
        lib.setPassword(pin);
        lib.Sign();
        return lib;
    }

    public static void main(String[] args) throws Exception {
        String[] fields = java.util.Arrays.copyOfRange(args, 3, args.length);
        // Any first argument other than "direct" selects dialog mode.
        SignatureEdocLib lib = sign("direct".equals(args[0]), args[1], SignDirect.dataSequence(args[2], fields));
        System.out.println(BaseUtil.byteToStr(Base64Util.decode(lib.getSignedXml())));
        System.exit(0);
    }
}
