/* Stand-in for the runtime library's message boxes. The app opens none, so there is none to dismiss. */
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /**
     * Empty here, whereas the library's dismiss closes an open message box.
     */
    public static void dismiss(boolean onlyIfPaused) {
    }
}
