/*
 * Tests the PIN keypad of the signing dialog that a page started with Steps.page opens: shuffling,
 * clearing, cancelling, signing on Enter and the inactivity timeout. Each test reads its result
 * from the page's FutureTask, and an empty signed XML marks a run that ended without a signature.
 * timesOut is static and package-visible so LibDialogTest can run the same timeout on its own
 * dialog. It calls Steps.proceed itself, so callers pass it a freshly opened dialog.
 */
package tr.mitalin.signatureapplet.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

import org.junit.Test;

import tr.mitalin.signatureapplet.Gui;
import tr.mitalin.signatureapplet.SignatureApplet;
import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.Steps;

/** The PIN keypad of the page's pop-up dialog. */
public class KeypadTest {

    static JPanelSignature panel(JDialog dialog) {
        return Gui.find(dialog, JPanelSignature.class, p -> true);
    }

    static JPasswordField pin(JDialog dialog) {
        return Gui.find(dialog, JPasswordField.class, p -> true);
    }

    /**
     * Looks up the buttons named btn0 to btn9 and checks that each still shows its own digit, so a
     * shuffle has to move buttons rather than relabel them. The bounds go into a set, which
     * ignores which digit owns which rectangle, so comparing two such sets only checks that the
     * same ten positions are still occupied.
     */
    private static Set<Rectangle> keyBounds(JDialog dialog) {
        Set<Rectangle> bounds = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            String name = "btn" + i;
            JButton key = Gui.find(dialog, JButton.class, b -> name.equals(b.getName()));
            assertEquals(String.valueOf(i), key.getText());
            bounds.add(key.getBounds());
        }
        return bounds;
    }

    @Test
    public void keysMixCleanAndCancel() throws Exception {
        FutureTask<SignatureApplet> page = Steps.page("1");
        JDialog dialog = Gui.dialog();
        Steps.proceed(dialog);
        Steps.type(dialog, "0123456789");
        assertEquals("0123456789", new String(pin(dialog).getPassword()));
        Set<Rectangle> before = keyBounds(dialog);
        Gui.click(Gui.button(dialog, "Karıştır"));
        Steps.flush();
        assertEquals(before, keyBounds(dialog));
        Gui.click(Gui.button(dialog, "Sil"));
        Steps.flush();
        // Sil clears the whole PIN, not just its last digit: all ten typed digits give the empty
        // string.
        assertEquals("", new String(pin(dialog).getPassword()));
        Gui.click(Gui.button(dialog, "İptal Et"));
        assertEquals("İmzalama İşlemi İptal Edildi", Gui.closeMessage());
        Steps.flush();
        // A cancel leaves the dialog open and back at its first step, with Devam Et shown and
        // İmzala hidden.
        assertTrue(Gui.button(dialog, "Devam Et").isShowing());
        assertFalse(Gui.button(dialog, "İmzala").isShowing());
        // The dialog stays open after a cancel, so the test stops the panel's timer and disposes
        // the dialog itself. The page's result then holds no signature.
        panel(dialog).timer.cancel();
        EventQueue.invokeAndWait(dialog::dispose);
        assertEquals("", page.get(30, TimeUnit.SECONDS).getSignedXml());
    }

    @Test
    public void enterSigns() throws Exception {
        FutureTask<SignatureApplet> page = Steps.page("1");
        JDialog dialog = Gui.dialog();
        Steps.proceed(dialog);
        Steps.type(dialog, "1234");
        JPasswordField field = pin(dialog);
        KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        // The Enter press goes straight to every key listener of the field on the event thread,
        // which skips focus and normal dispatch. The signing then runs without a click on İmzala.
        EventQueue.invokeLater(() -> {
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyPressed(enter);
            }
        });
        String xml = page.get(30, TimeUnit.SECONDS).getSignedXml();
        assertTrue(Signing.valid(Signing.placedInDoc(xml), Signing.cert("02")));
    }

    /** Drives the timer's own rule: the last key 41 s ago; its next run (every 10 s) warns and closes the dialog. */
    static void timesOut(JDialog dialog) throws Exception {
        Steps.proceed(dialog);
        JPanelSignature panel = panel(dialog);
        panel.startDate = new Date(System.currentTimeMillis() - 41000);
        assertEquals("Pin Şifrenizi Girmediniz . İmzalama Arayüzü Kapatılacaktır.", Gui.closeMessage());
        // The dialog is disposed on the timer's schedule after the message closes, so the test
        // polls instead of checking at once.
        Steps.waitFor(() -> !dialog.isDisplayable());
        assertTrue(panel.isTimeout);
        assertTrue(panel.refDialog == dialog);
    }

    @Test
    public void inactivityClosesTheDialog() throws Exception {
        FutureTask<SignatureApplet> page = Steps.page("1");
        timesOut(Gui.dialog());
        assertEquals("", page.get(30, TimeUnit.SECONDS).getSignedXml());
    }
}
