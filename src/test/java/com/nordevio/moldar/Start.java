/*
 * Opens main once under Robolectric and prints its title and the tree of shown views, indented two
 * spaces per level. Each view is printed with its resource entry name, class and text. It gives
 * media the same half-second length as App.newProcess but resets no statics.
 */
package com.nordevio.moldar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, not a test: opens main under Robolectric, lets it reach its first layout and prints
 * what the screen shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Every media source gets a 500 ms length so that the shadow player can load the gong, as
        // in App.newProcess.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main screen = Robolectric.buildActivity(main.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("title: " + screen.getTitle());
        print(screen.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown())
            return;
        // An id whose top byte is 0x7f is an app resource id, which has an entry name. Views with
        // no id, or with any other id, print as -.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String shows = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView ? "placeholder image" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + " " + shows);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
