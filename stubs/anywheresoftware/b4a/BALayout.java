/*
 * Stand-in for the runtime library's absolute-position layout, the root of each screen and each
 * panel. android.widget.AbsoluteLayout does the work.
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** Used when a layout file names this class. */
    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The device's density, which dip sizes are scaled by. */
    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}
