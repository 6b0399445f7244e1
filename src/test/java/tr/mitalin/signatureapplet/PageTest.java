/*
 * Drives the signing applet inside the page, once as a pop-up dialog and once embedded, from
 * choosing a certificate to the page's finalSign call. A third test runs it with no data sequence.
 * Each test copies standard output into a buffer, because the page's calls show only as printed
 * lines, and restores the console afterwards.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.Page;

/** The applet in the page stand-in, pop-up and embedded, up to the page's finalSign. */
public class PageTest {

    /**
     * Kept at construction time, before capture replaces System.out.
     */
    private final PrintStream console = System.out;
    private ByteArrayOutputStream printed;

    @Before
    public void capture() {
        printed = Steps.capture();
    }

    @After
    public void restore() {
        System.setOut(console);
    }

    /** The page received finalSign with the signed XML and the identity number (waiting for the whole printed line); the XML verifies with the first certificate offered, 02. */
    private void assertSigned(SignatureApplet applet) throws Exception {
        String xml = applet.getSignedXml();
        String line = "JSObject.call finalSign [" + xml + ", 12345678901]";
        // Polls for up to 30 s for the exact line carrying that XML and identity number.
        Steps.waitFor(() -> printed.toString().contains(line));
        assertTrue(Signing.valid(Signing.placedInDoc(xml), Signing.cert("02")));
    }

    /** The button is laid out at its full size inside the page window's visible area, where a user can click it. */
    private static boolean reachable(SignatureApplet applet, AbstractButton button) {
        Window page = SwingUtilities.getWindowAncestor(applet);
        Insets edge = page.getInsets();
        // The window's inner area: an 800x600 window with insets of 30 at the top and 8 on the
        // other sides gives (8, 30, 784, 562).
        Rectangle area = new Rectangle(edge.left, edge.top, page.getWidth() - edge.left - edge.right, page.getHeight() - edge.top - edge.bottom);
        // The visible rectangle equals the full size only when no parent clips part of the button.
        return button.isShowing() && button.getVisibleRect().equals(new Rectangle(button.getSize()))
                && area.contains(SwingUtilities.convertRectangle(button, button.getVisibleRect(), page));
    }

    @Test
    public void popUpSignsAndCallsFinalSign() throws Exception {
        FutureTask<SignatureApplet> page = Steps.page("1");
        // In pop-up mode Page.open blocks while its dialog is open, so it runs in the background
        // and the dialog is found by polling.
        JDialog dialog = Gui.dialog();
        // Two certificates are offered.
        assertEquals(2, Gui.find(dialog, JComboBox.class, c -> true).getItemCount());
        Steps.proceed(dialog);
        Steps.type(dialog, "1234");
        Gui.click(Gui.button(dialog, "İmzala"));
        // The future completes once the dialog closes after signing.
        assertSigned(page.get(30, TimeUnit.SECONDS));
    }

    @Test
    public void embeddedSignsAndCallsFinalSign() throws Exception {
        // Embedded mode returns the applet without blocking.
        SignatureApplet applet = Steps.page("0").get(30, TimeUnit.SECONDS);
        Steps.waitFor(() -> reachable(applet, Gui.button(applet, "Devam Et")));
        Steps.proceed(applet);
        Steps.type(applet, "1234");
        Steps.waitFor(() -> reachable(applet, Gui.button(applet, "İmzala")));
        Gui.click(Gui.button(applet, "İmzala"));
        // The click runs later on the event thread, so the test waits for the result before
        // checking it.
        Steps.waitFor(() -> !applet.getSignedXml().isEmpty());
        assertSigned(applet);
    }

    @Test
    public void missingDataSequenceEndsWithCode0() throws Exception {
        Signing.services();
        FutureTask<SignatureApplet> page = Steps.background(
                () -> Page.open(Collections.singletonMap("IsPopUp", "1"), "12345678901"));
        // The failure dialog must be closed before the future can complete.
        assertEquals("Applet Başlatılamadı", Gui.closeMessage());
        SignatureApplet applet = page.get(30, TimeUnit.SECONDS);
        assertEquals(0, applet.resultException.getCode());
        assertEquals("ERROR: 0 dataToSigned is not null", applet.resultException.getMessage());
    }
}
