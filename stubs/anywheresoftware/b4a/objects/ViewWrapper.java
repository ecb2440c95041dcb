/*
 * Stand-in for the runtime library's view wrapper. Left, Top, Width and Height read and write the
 * view's layout params, so they hold before a layout pass (a match-parent Width reads -1).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Initialize builds the view through newView, numbers it from the shared lastId counter and hooks
 * its clicks; the position accessors cast the layout params to AbsoluteLayout params, so they need
 * a view already added to a panel.
 */
@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id given to the last view made by Initialize. */
    public static int lastId;

    protected abstract T newView(Context context);

    /** Makes the view; each click raises eventName_click. */
    public void Initialize(BA ba, String eventName) {
        T view = newView(ba.context);
        view.setId(++lastId);
        setObject(view);
        raiseClicks(ba, eventName);
    }

    void raiseClicks(BA ba, String eventName) {
        getObject().setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
    }

    private AbsoluteLayout.LayoutParams position() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private ViewGroup.LayoutParams size() {
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        return position().x;
    }

    public void setLeft(int left) {
        position().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return position().y;
    }

    public void setTop(int top) {
        position().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return size().width;
    }

    public void setWidth(int width) {
        size().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return size().height;
    }

    public void setHeight(int height) {
        size().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
