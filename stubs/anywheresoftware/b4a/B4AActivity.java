/* Stand-in for the runtime library's activity interface: the options menu items it collects. */
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
