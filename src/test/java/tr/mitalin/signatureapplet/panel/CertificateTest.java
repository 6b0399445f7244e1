/*
 * Each test opens the page in pop-up mode, waits for its dialog, and exercises one part of it. The
 * parts are the labels for the chosen certificate, the files the certificate viewer writes, and
 * the messages for a missing, short or wrong PIN. After each test the dialog is disposed without
 * signing, and the page must end with an empty signed XML.
 */
package tr.mitalin.signatureapplet.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tr.mitalin.signatureapplet.Gui;
import tr.mitalin.signatureapplet.SignatureApplet;
import tr.mitalin.signatureapplet.Signing;
import tr.mitalin.signatureapplet.Steps;

/** The certificate choice, its viewer and PIN mistakes in the page's pop-up dialog. */
public class CertificateTest {

    private FutureTask<SignatureApplet> page;
    private JDialog dialog;

    @Before
    public void open() throws Exception {
        page = Steps.page("1");
        dialog = Gui.dialog();
    }

    /** Closes the dialog; nothing was signed. */
    @After
    public void close() throws Exception {
        // The panel's timer is cancelled and the dialog disposed on the event thread; only then
        // can the page's future complete.
        KeypadTest.panel(dialog).timer.cancel();
        EventQueue.invokeAndWait(dialog::dispose);
        assertEquals("", page.get(30, TimeUnit.SECONDS).getSignedXml());
    }

    private void assertLabel(String text) {
        assertNotNull(text, Gui.find(dialog, JLabel.class, l -> text.equals(l.getText())));
    }

    @Test
    public void labelsFollowTheChoice() throws Exception {
        assertLabel("Test User B");
        // Index 1 is certificate 01, while the default selection shows the holder Test User B.
        EventQueue.invokeAndWait(() -> Gui.find(dialog, JComboBox.class, c -> true).setSelectedIndex(1));
        X509Certificate cert = Signing.cert("01");
        assertLabel("Test CA");
        assertLabel("12345678901");
        // Dates are compared in Date.toLocaleString form, the form the labels use.
        assertLabel(cert.getNotBefore().toLocaleString());
        assertLabel(cert.getNotAfter().toLocaleString());
    }

    @Test
    public void viewerGetsTheWrittenCertificate() throws Exception {
        // One second back, so a file stamped with a coarse modification time still counts as new.
        long start = System.currentTimeMillis() - 1000;
        Gui.click(Gui.button(dialog, "Sertifikayı Göster"));
        File[] text = new File[1];
        // The one-element array lets the lambda keep the file it found.
        Steps.waitFor(() -> (text[0] = newest(start)) != null);
        // The certificate file has the same path without the .txt ending.
        File cer = new File(text[0].getPath().replaceAll("\\.txt$", ""));
        assertTrue(cer.exists());
        assertTrue(new String(Files.readAllBytes(text[0].toPath()), "UTF-8").contains("Subject: CN = Test User B,"));
        // Both files are removed so later runs find only their own.
        assertTrue(cer.delete() && text[0].delete());
    }

    /** A certificate's text form the viewer wrote in the temp folder since start. */
    private static File newest(long start) {
        // listFiles returns null when the folder cannot be read; with several matches the first
        // listed is taken, in no fixed order.
        File[] files = new File(System.getProperty("java.io.tmpdir")).listFiles(
                f -> f.getName().endsWith(".cer.txt") && f.lastModified() >= start);
        return files != null && files.length > 0 ? files[0] : null;
    }

    @Test
    public void pinMistakesShowTheirMessages() throws Exception {
        Steps.proceed(dialog);
        Gui.click(Gui.button(dialog, "İmzala"));
        // Signing with no digits typed shows its own message.
        assertEquals("LGiriniz.", Gui.closeMessage());
        PrintStream console = System.out;
        ByteArrayOutputStream printed = Steps.capture();
        try {
            Steps.type(dialog, "12");
            Gui.click(Gui.button(dialog, "İmzala"));
            assertEquals("YanlPin NumarasGirdiniz", Gui.closeMessage());
        } finally {
            System.setOut(console);
        }
        // The short PIN must be rejected before any session is opened on the card.
        assertFalse("a short PIN reached the card", printed.toString().contains("Session will be open"));
        Steps.type(dialog, "9999");
        Gui.click(Gui.button(dialog, "İmzala"));
        // A wrong four-digit PIN shows the same text as the short one, and the PIN field is
        // cleared afterwards.
        assertEquals("YanlPin NumarasGirdiniz", Gui.closeMessage());
        assertEquals("", new String(KeypadTest.pin(dialog).getPassword()));
    }
}
