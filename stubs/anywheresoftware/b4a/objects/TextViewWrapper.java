/*
 * Stand-in for the runtime library's text view members, shared by labels, buttons and radio
 * buttons. The text size is read and written in pixels, so size x 1 changes nothing.
 */
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Members act on the wrapped view, so it must be set first.
 */
public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public float getTextSize() {
        return getObject().getTextSize();
    }

    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
}
