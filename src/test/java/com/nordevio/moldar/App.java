/*
 * Gives the tests one way to reset the app's statics, open main or the Tarot reading, tap a view,
 * press back and follow a started activity. Each helper that acts then idles the main looper for
 * 100 ms, so posted work runs before the test checks. CountingAd takes the place of a screen's
 * interstitial so that a test can count its shows and choose its Status.
 */
package com.nordevio.moldar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: a fresh process for each test, and the screens opened and tapped as a user would. */
final class App {
    private App() {
    }

    /** Clears the statics that outlive a test, as a new process would have them. */
    static void newProcess() throws Exception {
        // The field is private in main, so it is reset through reflection.
        Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
        globalsRun.setAccessible(true);
        globalsRun.set(null, false);
        // Statics survive between tests in one JVM, so main's and tarot's are put back to their
        // starting values here.
        main.isFirst = true;
        main.mostCurrent = null;
        main.previousOne = null;
        tarot.isFirst = true;
        tarot.mostCurrent = null;
        tarot.previousOne = null;
        moldar.mostCurrent = null;
        feria.mostCurrent = null;
        // The host's media: the gong asset plays for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static ActivityController<main> openMain() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        idle();
        return controller;
    }

    /** Opens the Tarot reading from the Moldar screen's one button. */
    static tarot openTarot() {
        openMain();
        // The Moldar screen is built directly instead of followed from main. Its only child, the
        // Tarot button, is then tapped.
        moldar predictions = Robolectric.buildActivity(moldar.class).setup().get();
        tap(((ViewGroup) predictions.findViewById(android.R.id.content)).getChildAt(0));
        return follow(predictions, tarot.class).get();
    }

    static void idle() {
        // Runs the tasks posted to the main looper up to 100 ms of looper time ahead, including
        // delayed ones.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a view that a user can tap: shown and enabled. */
    static void tap(View view) {
        // A hidden or disabled view fails the test instead of being clicked, as a user could not
        // tap it.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        idle();
    }

    static String text(TextViewWrapper<?> label) {
        return label.getObject().getText().toString();
    }

    /** Presses the back key on the screen. */
    static void pressBack(Activity screen) {
        // Calls onKeyDown directly rather than dispatching the event, so only the activity's own
        // key handler sees it.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The interstitial stand-in, counting its shows. */
    static class CountingAd extends AdmobInterstitialsAds {
        int shown;

        CountingAd(int status) {
            // Status is what the screens read before showing the ad. The tests pass 2 for a ready
            // ad and 0 for one that is not loaded.
            Status = status;
        }

        @Override
        public void Show(BA ba) {
            // Each call is counted first, and then the inherited Show still runs.
            shown++;
            super.Show(ba);
        }
    }

    /** Opens the screen that the activity started, which must be of the given class. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        // Takes the next intent the activity started and builds the screen from that same intent,
        // so its extras reach the screen. If nothing was started, the intent is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }
}
