/* Stand-in for the runtime library's wrapper of any view. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

/**
 * Wraps a plain Android View.
 */
public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View newView(Context context) {
        return new View(context);
    }
}
