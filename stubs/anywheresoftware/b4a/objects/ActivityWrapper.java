/*
 * Stand-in for the runtime library's activity object: the screen's root BALayout. LoadLayout
 * inflates res/layout/<name in lower case>.xml into it and binds each view whose id names a field
 * of the module (field _ + id in lower case) to that field's wrapper; its clicks raise
 * <event>_click, where the event is the view's tag if it has one, else its id.
 */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

/**
 * LoadLayout here inflates an Android layout resource, where B4A reads a designer .bal file from
 * the assets; an unknown name gives id 0, and inflate then throws.
 */
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.layout);
    }

    /** There is no debugger shell here. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
        ViewGroup root = getObject();
        int first = root.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, root, true);
        for (int i = first; i < root.getChildCount(); i++)
            bind(ba, root.getChildAt(i));
    }

    @SuppressWarnings("unchecked")
    private static void bind(BA ba, View view) throws IllegalAccessException {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            try {
                Field field = ba.activity.getClass().getField("_" + name.toLowerCase(BA.cul));
                ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.activity);
                wrapper.setObject(view);
                wrapper.raiseClicks(ba, view.getTag() instanceof String ? (String) view.getTag() : name);
            } catch (NoSuchFieldException e) {
                // a view that the module does not declare is not bound
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(ba, ((ViewGroup) view).getChildAt(i));
        }
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
