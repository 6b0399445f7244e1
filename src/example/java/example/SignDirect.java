package example;

import java.io.File;
import java.nio.file.Files;

import tr.mitalin.signatureapplet.SignatureApplet;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;
import tr.mitalin.signatureapplet.util.XmlUtil;

/**
 * A calling program that signs without UI through SignatureApplet.
 * Usage: SignDirect CERTIFICATE_ID PIN FILE [INDEX=VALUE ...], INDEX as in PrameterIndex, e.g. 3=soap/xml 11=7.
 */
public class SignDirect {

    /**
     * The data sequence for FILE: field 1 is the SHA-256 of its inclusive canonical form, or with
     * MIME soap/xml the envelope itself.
     */
    public static String dataSequence(String file, String... fields) throws Exception {
        String[] f = {"T-1", "", new File(file).getName(), "text/xml", "1", "1", "0", "Obj-1", "", "", "", ""};
        for (String field : fields) {
            int eq = field.indexOf('=');
            f[Integer.parseInt(field.substring(0, eq))] = field.substring(eq + 1);
        }
        byte[] data = Files.readAllBytes(new File(file).toPath());
        f[1] = Base64Util.encode("soap/xml".equals(f[3]) ? data : BaseUtil.getHash(BaseUtil.stringToByte(
                XmlUtil.canonicalize(data, "http://www.w3.org/TR/2001/REC-xml-c14n-20010315"))));
        return Base64Util.encode(BaseUtil.stringToByte(String.join(";", f)));
    }

    public static SignatureApplet sign(String certificateId, String pin, String dataSequence) {
        SignatureApplet applet = new SignatureApplet();
        applet.setDataSequence(dataSequence);
        applet.setCertificateId(certificateId);
        applet.setDirectSign(true);
        applet.setPassword(pin);
        applet.init();
        return applet;
    }

    public static void main(String[] args) throws Exception {
        String[] fields = java.util.Arrays.copyOfRange(args, 3, args.length);
        SignatureApplet applet = sign(args[0], args[1], dataSequence(args[2], fields));
        if (applet.resultException != null) {
            System.out.println("resultException: " + applet.resultException.getMessage());
        } else {
            System.out.println(BaseUtil.byteToStr(Base64Util.decode(applet.getSignedXml())));
        }
        System.exit(0);
    }
}
