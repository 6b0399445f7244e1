/*
 * Stand-in for the browser page with its Java plug-in, and no more: it gives the page's applet
 * parameters to a plain SignatureApplet through an AppletStub, calls setCertificateId before init as
 * the page's script does, shows the applet in a window and calls init() and start(). The page's
 * finalSign is played by the JSObject stand-in, which prints the call.
 * Usage: Page DATASEQUENCE ISPOPUP ISLOGIN MESAJ CERTIFICATEID ("-" leaves a parameter out)
 */
package stubs;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.Window;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import tr.mitalin.signatureapplet.SignatureApplet;

public class Page {

    /** Places the applet in a shown window, then init() (which waits while a pop-up is open) and start(). */
    public static SignatureApplet open(Map<String, String> params, String certificateId) throws Exception {
        SignatureApplet applet = new SignatureApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.setCertificateId(certificateId);
        EventQueue.invokeAndWait(() -> {
            JFrame frame = new JFrame("Page");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(applet);
            frame.setSize(700, 560);
            frame.setVisible(true);
        });
        applet.init();
        applet.start();
        return applet;
    }

    public static void main(String[] args) throws Exception {
        String[] names = {"dataSequence", "IsPopUp", "IsLogin", "mesaj"};
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            if (!"-".equals(args[i])) {
                params.put(names[i], args[i]);
            }
        }
        SignatureApplet applet = open(params, "-".equals(args[4]) ? null : args[4]);
        Window frame = SwingUtilities.getWindowAncestor(applet);
        while (applet.getSignedXml().isEmpty() && applet.resultException == null && frame.isDisplayable()) {
            Thread.sleep(200);
        }
        System.out.println("getSignedXml: " + applet.getSignedXml());
        System.out.println("resultException: " + (applet.resultException == null ? null : applet.resultException.getMessage()));
        System.exit(0);
    }
}
