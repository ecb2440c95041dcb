/* Stand-in for the runtime library's string utilities: the height of a text at a view's width. */
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Measures at the width held in the layout params.
 */
public class StringUtils {
    public int MeasureMultilineTextHeight(TextView view, String text) {
        int width = view.getLayoutParams().width;
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getHeight();
    }
}
