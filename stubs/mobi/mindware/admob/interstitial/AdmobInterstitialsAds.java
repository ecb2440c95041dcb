/*
 * Plain stand-in for the interstitial ad library: no ad service is asked. LoadAd readies a
 * placeholder ad (Status 2) and Show marks it shown (Status 5).
 */
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

/**
 * The ad unit id and event name are ignored; only Status changes.
 */
public class AdmobInterstitialsAds {
    public int Status;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        Status = 0;
    }

    public void LoadAd(BA ba) {
        Status = 2;
    }

    public void Show(BA ba) {
        Status = 5;
    }
}
