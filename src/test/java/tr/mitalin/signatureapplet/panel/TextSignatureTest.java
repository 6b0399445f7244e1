/*
 * Prepares a text-only signature on a JPanelSignature with no dialog and signs it with a PIN. It
 * then checks that completeSignature merges the signed text into a returned signature document.
 */
package tr.mitalin.signatureapplet.panel;

import static org.junit.Assert.*;

import ElleRel.SignCompleteResponse;

import org.junit.Test;

import tr.mitalin.signatureapplet.Gui;
import tr.mitalin.signatureapplet.SignatureApplet;
import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class TextSignatureTest {

    @Test
    public void preparesATextDigestContinuesAndMergesTheText() throws Exception {
        Signing.services();
        String text = "Bu metni onaylıyorum";
        // A semicolon-separated record: an id, the base64 hash of the text, an empty field, the
        // base64 text itself and a final 1. The whole record is base64-encoded again at the call.
        String fields = "T-1;" + Base64Util.encode(BaseUtil.getHash(BaseUtil.stringToByte(text))) + ";;"
                + Base64Util.encode(BaseUtil.stringToByte(text)) + ";1";
        SignatureApplet applet = new SignatureApplet();
        JPanelSignature panel = new JPanelSignature(true, "12345678901");
        panel.prepareOnlyTextSignatre(Base64Util.encode(BaseUtil.stringToByte(fields)), "1", applet);
        panel.ContunueAction();
        assertTrue(Gui.button(panel, "İmzala").isEnabled());
        panel.FinalAction("1234");
        assertTrue(BaseUtil.byteToStr(Base64Util.decode(applet.getSignedXml())).contains("<ds:SignatureValue"));

        SignCompleteResponse response = new SignCompleteResponse();
        response.setSignedData(BaseUtil.stringToByte("<?xml version=\"1.0\"?><ds:Signature/>"));
        panel.completeSignature(response);
        // The text goes right after the XML declaration and before the signature. The declaration
        // plus <ds:Signature/> becomes the declaration, then Bu metni onaylıyorum, then
        // <ds:Signature/>.
        assertEquals("<?xml version=\"1.0\"?>" + text + "<ds:Signature/>", BaseUtil.byteToStr(response.getSignedData()));
    }
}
