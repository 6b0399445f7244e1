package tr.mitalin.signatureapplet;

import static org.junit.Assert.fail;

import java.awt.Container;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import example.SignDirect;
import stubs.Page;

/** Test support: starts run on their own thread, and the signing panel's steps as a user takes them. */
public class Steps {

    /** Runs a start that waits while its modal dialog is open (init in pop-up mode, Sign). */
    public static <T> FutureTask<T> background(Callable<T> start) {
        FutureTask<T> task = new FutureTask<>(start);
        new Thread(task).start();
        return task;
    }

    /** The page stand-in signing the example document for identity number 12345678901. */
    public static FutureTask<SignatureApplet> page(String isPopUp) throws Exception {
        Signing.services();
        Map<String, String> params = new HashMap<>();
        params.put("dataSequence", SignDirect.dataSequence(Signing.DOC));
        params.put("IsPopUp", isPopUp);
        return background(() -> Page.open(params, "12345678901"));
    }

    /** Devam Et, then waits until the keypad shows. */
    public static void proceed(Container root) throws Exception {
        Gui.click(Gui.button(root, "Devam Et"));
        waitFor(() -> Gui.button(root, "İmzala").isShowing());
    }

    /** Clicks the keypad's digit keys, then lets the event thread run them. */
    public static void type(Container root, String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            Gui.click(Gui.find(root, javax.swing.JButton.class, b -> ("btn" + c).equals(b.getName())));
        }
        flush();
    }

    /** From now on what the code prints goes to the console and into the returned buffer. */
    public static ByteArrayOutputStream capture() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
        return printed;
    }

    public static void flush() throws Exception {
        EventQueue.invokeAndWait(() -> { });
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("condition not met in 30 s");
    }
}
