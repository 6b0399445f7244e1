/*
 * Stand-in for the browser's Java plug-in (netscape.javascript.JSObject): the window it hands back
 * prints each call the applet makes, with its arguments, to standard output.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

    public static JSObject getWindow(Applet applet) {
        return new JSObject();
    }

    public Object call(String methodName, Object[] args) {
        System.out.println("JSObject.call " + methodName + " " + Arrays.toString(args));
        return null;
    }
}
