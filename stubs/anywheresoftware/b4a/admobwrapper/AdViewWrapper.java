/*
 * Plain stand-in for the banner ad view: a grey box where the banner would be. There is no ad
 * service to ask, so LoadAd raises <event>_failedtoreceivead with a code saying so.
 */
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    @Override
    protected View newView(Context context) {
        View box = new View(context);
        box.setBackgroundColor(Color.LTGRAY);
        return box;
    }

    /**
     * adUnitId is ignored here, while the ad library's banner loads ads for that unit.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.ba = ba;
        this.eventName = eventName;
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        ba.raiseEvent(this, eventName + "_failedtoreceivead", "NO_AD_SERVICE");
    }
}
