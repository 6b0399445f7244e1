/*
 * Before each test, SignWithLib.sign is started in the background over the test document's data
 * sequence, and the test then drives the dialog it opens. One test signs with the preselected
 * certificate. The other lets the inactivity timer close the dialog, which leaves an empty signed
 * XML.
 */
package tr.mitalin.signatureapplet.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.Before;
import org.junit.Test;

import example.SignDirect;
import example.SignWithLib;
import tr.mitalin.signatureapplet.Gui;
import tr.mitalin.signatureapplet.SignatureEdocLib;
import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.Steps;

/** SignatureEdocLib with its dialog offers the certificate without identity number, Company Seal. */
public class LibDialogTest {

    private FutureTask<SignatureEdocLib> lib;

    @Before
    public void start() throws Exception {
        Signing.services();
        String data = SignDirect.dataSequence(Signing.DOC);
        // Runs in the background so the test thread stays free to find and click the dialog.
        lib = Steps.background(() -> SignWithLib.sign(false, "", data));
    }

    @Test
    public void signsInItsDialog() throws Exception {
        JDialog dialog = Gui.dialog();
        assertEquals("Company Seal", Gui.find(dialog, JComboBox.class, c -> true).getSelectedItem());
        Steps.proceed(dialog);
        Steps.type(dialog, "1234");
        Gui.click(Gui.button(dialog, "İmzala"));
        String xml = lib.get(30, TimeUnit.SECONDS).getSignedXml();
        // The signature has to verify against certificate 03, the one listed as Company Seal.
        assertTrue(Signing.valid(Signing.placedInDoc(xml), Signing.cert("03")));
    }

    @Test
    public void inactivityClosesItsDialog() throws Exception {
        KeypadTest.timesOut(Gui.dialog());
        assertEquals("", lib.get(30, TimeUnit.SECONDS).getSignedXml());
    }
}
