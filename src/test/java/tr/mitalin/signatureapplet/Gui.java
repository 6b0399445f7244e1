package tr.mitalin.signatureapplet;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** Drives Swing windows in tests: finds components, closes the message dialogs the code shows. */
public class Gui {

    /** Waits for a shown message dialog, closes it and returns its text. */
    public static String closeMessage() throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    EventQueue.invokeAndWait(w::dispose);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(100);
        }
        fail("no message dialog was shown");
        return null;
    }

    /** The first shown dialog that is not a message dialog, waiting for it. */
    public static JDialog dialog() throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class, p -> true) == null) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        fail("no dialog was shown");
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test((T) c)) {
                return (T) c;
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** Clicks on the event thread without waiting, since a click may open a modal dialog. */
    public static void click(AbstractButton button) {
        EventQueue.invokeLater(button::doClick);
    }
}
