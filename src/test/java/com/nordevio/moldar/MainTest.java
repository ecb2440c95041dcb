/*
 * Drives main as a user would under Robolectric. It checks the Spanish texts and scaled layout,
 * switching language and sound through their panels, opening Predicciones and Feria, and the
 * back-key interstitial. It also covers saving and reloading Init.txt and the public subs. Every
 * test starts from App.newProcess, so statics set by an earlier test don't leak in.
 */
package com.nordevio.moldar;

import static com.nordevio.moldar.App.follow;
import static com.nordevio.moldar.App.openMain;
import static com.nordevio.moldar.App.tap;
import static com.nordevio.moldar.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nordevio.moldar.App.CountingAd;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    private static View view(anywheresoftware.b4a.objects.ViewWrapper<?> wrapper) {
        return wrapper.getObject();
    }

    @Test
    public void startScreenShowsTheSpanishTextsFromTheDatabase() {
        main screen = openMain().get();
        assertEquals("Predicciones", screen.getTitle().toString());
        assertEquals("Idioma", text(screen._lb_idioma));
        assertEquals("Sonido", text(screen._lb_sonido));
        assertEquals("Feria", text(screen._lb_feria));
        assertEquals("Predicciones", text(screen._lb_predicciones));
        assertTrue(view(screen._lb_predicciones).isShown() && view(screen._img_moldarin).isShown());
        // Placed at 40, 350 dip on the 320 x 480 dip design, scaled to the 320 x 414 px screen.
        assertEquals(40, view(screen._lb_predicciones).getLeft());
        // The width ratio is 320/320 = 1, so Left stays 40. The height ratio is 414/480 = 0.8625,
        // so Top 350 becomes 301.875, cut to 301, and Height 40 becomes 34.5, cut to 34.
        assertEquals((int) (350 * 414 / 480.0), view(screen._lb_predicciones).getTop());
        assertEquals((int) (40 * 414 / 480.0), view(screen._lb_predicciones).getHeight());
        // Both settings panels start hidden.
        assertFalse(view(screen._pn_idioma).isShown() || view(screen._pn_sonido).isShown());
    }

    @Test
    public void languageButtonRebuildsTheScreenInTheCheckedLanguage() {
        main screen = openMain().get();
        ViewGroup layout = (ViewGroup) view(screen._lb_idioma).getParent();
        // The child count is taken before the rebuild so it can be compared afterwards.
        int views = layout.getChildCount();
        tap(view(screen._lb_idioma));
        assertTrue(view(screen._pn_idioma).isShown());
        // English is checked here, and bt_idioma then applies it and hides the panel.
        tap(view(screen._rben));
        tap(view(screen._bt_idioma));
        assertFalse(view(screen._pn_idioma).isShown());
        // The rebuilt layout and banner replace the old ones.
        assertEquals(views, layout.getChildCount());
        assertEquals("Predictions", screen.getTitle().toString());
        assertEquals("Language", text(screen._lb_idioma));
        assertEquals("Sound on", text(screen._rbsoundon));
        tap(view(screen._lb_idioma));
        // Portuguese is chosen the same way, and the sound label becomes Som.
        tap(view(screen._rbpt));
        tap(view(screen._bt_idioma));
        assertEquals("Som", text(screen._lb_sonido));
        // With no language checked the current one stays.
        tap(view(screen._lb_idioma));
        tap(view(screen._bt_idioma));
        assertEquals("PT", main._sidioma);
        // Feira is the Portuguese literal, so the texts were not rebuilt in another language.
        assertEquals("Feira", text(screen._lb_feria));
    }

    @Test
    public void soundOffSilencesTheGongAndSoundOnRaisesItsOwnSub() {
        main screen = openMain().get();
        tap(view(screen._lb_sonido));
        assertTrue(view(screen._pn_sonido).isShown());
        tap(view(screen._rbsoundoff));
        // Tapping the radio button writes False into the settings map at once, before bt_sonido is
        // pressed.
        assertEquals("False", main._mapmoldarini.Get("Sonido"));
        tap(view(screen._bt_sonido));
        assertFalse(view(screen._pn_sonido).isShown());
        tap(view(screen._lb_predicciones));
        // With sound off, Predicciones still goes ahead, but the gong is not playing.
        assertFalse(main._mpgong.getObject().isPlaying());
        tap(view(screen._lb_sonido));
        tap(view(screen._rbsoundon));
        // Checking sound on sets _bsonido and the map straight away, through the radio button's
        // own event.
        assertTrue(main._bsonido);
        assertEquals("True", main._mapmoldarini.Get("Sonido"));
    }

    @Test
    public void prediccionesPlaysTheGongWaitsAndOpensMoldar() {
        main screen = openMain().get();
        long before = System.currentTimeMillis();
        tap(view(screen._lb_predicciones));
        // The tap blocks for at least 2400 ms, measured with the system clock rather than looper
        // time.
        assertTrue(System.currentTimeMillis() - before >= 2400);
        assertTrue(main._mpgong.getObject().isPlaying());
        follow(screen, moldar.class);
        // moldar's onCreate sets mostCurrent, so it is non-null once the screen is built.
        assertTrue(moldar.mostCurrent != null);
    }

    @Test
    public void feriaOpensTheFeriaScreenTitledWithItsLiteral() {
        main screen = openMain().get();
        tap(view(screen._lb_feria));
        // The title comes from the Literales row for the key Feria, read in the ES column.
        assertEquals("Feria", follow(screen, feria.class).get().getTitle().toString());
    }

    private static CountingAd pressBack(main screen, int status) {
        CountingAd ad = new CountingAd(status);
        screen._mwadinterstitial = ad;
        App.pressBack(screen);
        return ad;
    }

    @Test
    public void backKeyShowsAReadyInterstitialThenReloadsItAndCloses() {
        main screen = openMain().get();
        assertEquals(2, screen._mwadinterstitial.Status);
        CountingAd ready = pressBack(screen, 2);
        // A ready ad is shown exactly once and keeps Status 2, and main still finishes.
        assertEquals(1, ready.shown);
        assertEquals(2, ready.Status);
        assertTrue(screen.isFinishing());
        CountingAd notLoaded = pressBack(openMain().get(), 0);
        // With Status 0 nothing is shown, and the status stays 0.
        assertEquals(0, notLoaded.shown);
        assertEquals(0, notLoaded.Status);
    }

    @Test
    public void pausingSavesTheSettingsAndTheNextStartReadsThem() throws Exception {
        ActivityController<main> controller = openMain();
        main screen = controller.get();
        tap(view(screen._lb_idioma));
        tap(view(screen._rben));
        tap(view(screen._bt_idioma));
        tap(view(screen._lb_sonido));
        tap(view(screen._rbsoundoff));
        tap(view(screen._bt_sonido));
        // The settings reach Init.txt during the pause, stop and destroy sequence. Monedas keeps
        // its four-digit form 0003, and Voto keeps its default of False.
        controller.pause().stop().destroy();
        String saved = new String(Files.readAllBytes(new File(main._dbfiledir, "Init.txt").toPath()), "UTF-8");
        assertTrue(saved.contains("Idioma=EN") && saved.contains("Sonido=False") && saved.contains("Monedas=0003") && saved.contains("Voto=False"));
        // With the statics reset, the next open reads the file as a cold start would.
        App.newProcess();
        main restarted = openMain().get();
        assertEquals("Language", text(restarted._lb_idioma));
        assertFalse(main._bsonido);
    }

    @Test
    public void aSettingsFileWithoutVotoGetsVotoFalse() throws Exception {
        // The screen is closed before the file is written, so its own save on pause happens first.
        // The hand-written file is therefore what the next start reads.
        openMain().pause().stop().destroy();
        try (FileWriter out = new FileWriter(new File(main._dbfiledir, "Init.txt"))) {
            // There is no Voto line, and the start fills in Voto=False both in _svoto and in the
            // map.
            out.write("Idioma=PT\nSonido=True\nMonedas=0007\n");
        }
        App.newProcess();
        main screen = openMain().get();
        assertEquals("False", main._svoto);
        assertEquals("False", main._mapmoldarini.Get("Voto"));
        // Monedas is kept as text, so its leading zeros stay: 0007, not 7.
        assertEquals("0007", main._smonedas);
        assertEquals("Idioma", text(screen._lb_idioma));
    }

    @Test
    public void publicSubsStartTheirIntentsAndReportTheLocaleAndVisibility() throws Exception {
        ActivityController<main> controller = openMain();
        main screen = controller.get();
        assertFalse(view(screen._img_facebook).isShown());
        // Each sub starts an intent from the open screen, and getNextStartedActivity returns them
        // in the order they were started.
        main._ask_votes();
        Intent votes = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, votes.getAction());
        assertEquals("market://details?id=com.nordevio.moldar", votes.getDataString());
        main._send_mail();
        assertEquals(Intent.ACTION_SEND, shadowOf(screen).getNextStartedActivity().getAction());
        main._conect_facebook();
        assertEquals("http://www.facebook.com/sample.page", shadowOf(screen).getNextStartedActivity().getDataString());
        // For the en_US locale this would be English (United States).
        assertEquals(Locale.getDefault().getDisplayName(), main._getdefaultlanguage());
        assertTrue(main.isAnyActivityVisible());
        controller.pause();
        // Pausing the only open screen leaves none visible.
        assertFalse(main.isAnyActivityVisible());
    }
}
