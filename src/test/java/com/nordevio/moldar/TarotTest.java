/*
 * Walks the Tarot reading opened from the moldar button. It checks the starting labels and coin
 * balance, and Iniciar charging three coins and shuffling. It also covers too few coins, turning
 * the four cards, the read text built from three tables and the back-key interstitial. The
 * expected texts are Spanish and are queried from the same database the screen reads.
 */
package com.nordevio.moldar;

import static com.nordevio.moldar.App.openTarot;
import static com.nordevio.moldar.App.tap;
import static com.nordevio.moldar.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TarotTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    private static ImageView[] cards(tarot reading) {
        // The cards come in the same order as the ids _idtu, _idel, _idsit and _idres used below.
        return new ImageView[] {reading._img_tu.getObject(), reading._img_el.getObject(),
                reading._img_situacion.getObject(), reading._img_resultado.getObject()};
    }

    /** A card's text in Spanish, read from the app's database. */
    private static String spanish(String query, int card) {
        // Reads the ES column of the first row that the query returns for the card code, the same
        // way _lee_literal reads a literal.
        anywheresoftware.b4a.sql.SQL.CursorWrapper row = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        row.setObject(main._sql1.ExecQuery2(query, new String[] {String.valueOf(card)}));
        row.setPosition(0);
        String text = row.GetString("ES");
        row.Close();
        return text;
    }

    @Test
    public void moldarOpensTheReadingWithItsLabelsBalanceAndLockedCards() {
        tarot reading = openTarot();
        assertEquals("Tarot", reading.getTitle().toString());
        assertEquals("Tú", text(reading._lb_tu));
        assertEquals("Resultado", text(reading._lb_resultado));
        assertEquals("Pulsa Iniciar para barajar las cartas", text(reading._lb1));
        // 0003 is the starting balance, shown as saved, with its leading zeros.
        assertEquals("0003", text(reading._label1));
        assertEquals("Iniciar", text(reading._bt_start));
        // Leer and all four cards stay disabled until Iniciar.
        assertFalse(reading._bt_leer.getObject().isEnabled());
        for (ImageView card : cards(reading))
            assertFalse(card.isEnabled());
    }

    @Test
    public void startTakesThreeCoinsSavesTheBalanceShufflesAndUnlocksTheCards() throws Exception {
        tarot reading = openTarot();
        long before = System.currentTimeMillis();
        tap(reading._bt_start.getObject());
        // Iniciar blocks for at least 1500 ms of real time before the cards unlock.
        assertTrue(System.currentTimeMillis() - before >= 1500);
        // Three from three leaves 0, shown without leading zeros or a decimal part.
        assertEquals("0", text(reading._label1));
        String saved = new String(Files.readAllBytes(new File(main._dbfiledir, "Init.txt").toPath()), "UTF-8");
        assertTrue(saved.contains("Monedas=0"));
        assertEquals("Pulsa cada carta para darle la vuelta", text(reading._lb1));
        for (ImageView card : cards(reading))
            assertTrue(card.isEnabled() && card.getDrawable() != null);
    }

    @Test
    public void startWithFewerThanThreeCoinsShowsCMonedasInRedAndKeepsTheCardsLocked() throws Exception {
        // A balance of 2 is written before main opens, so that start reads it.
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Init.txt"))) {
            out.write("Idioma=ES\nSonido=True\nMonedas=2\nVoto=False\n");
        }
        tarot reading = openTarot();
        tap(reading._bt_start.getObject());
        assertEquals("No tienes monedas suficientes", text(reading._lb1));
        // Two coins is under the price of three, so nothing is charged and the message turns red.
        assertEquals(Color.RED, reading._lb1.getObject().getCurrentTextColor());
        assertEquals("2", text(reading._label1));
        for (ImageView card : cards(reading))
            assertFalse(card.isEnabled());
    }

    @Test
    public void turningTheFourCardsDrawsDistinctCardsAndUnlocksRead() {
        tarot reading = openTarot();
        tap(reading._bt_start.getObject());
        for (ImageView card : cards(reading)) {
            Drawable shuffled = card.getDrawable();
            assertFalse(reading._bt_leer.getObject().isEnabled());
            // Each tap turns one card and locks it. Leer stays disabled until all four have
            // turned.
            tap(card);
            assertNotSame(shuffled, card.getDrawable());
            assertFalse(card.isEnabled());
        }
        Set<Integer> drawn = new HashSet<>();
        for (int id : new int[] {tarot._idtu, tarot._idel, tarot._idsit, tarot._idres})
            assertTrue(id >= 0 && id <= 20 && drawn.add(id));
        assertTrue(reading._bt_leer.getObject().isEnabled());
        assertEquals("Pulsa Leer para ver tu lectura", text(reading._lb1));
    }

    @Test
    public void readShowsTheFourCardTextsScrolledToTheTop() {
        tarot reading = openTarot();
        tap(reading._bt_start.getObject());
        for (ImageView card : cards(reading))
            tap(card);
        // The view is scrolled down first, so the check below shows that Leer returns it to the
        // top.
        reading._sv_1.getObject().scrollTo(0, 50);
        tap(reading._bt_leer.getObject());
        assertTrue(reading._sv_1.getObject().isShown());
        assertEquals(0, reading._sv_1.getObject().getScrollY());
        StringBuilder expected = new StringBuilder();
        String[] positions = {"Tú", "Él", "Situación", "Resultado"};
        String[] tipos = {"Tu", "El", "Situacion", "Resultado"};
        int[] ids = {tarot._idtu, tarot._idel, tarot._idsit, tarot._idres};
        for (int i = 0; i < 4; i++) {
            // Each card adds three parts, each opened by \r\n\n: the position name with the Cartas
            // text, Arcano with the Derecho row of Significado_cartas, and the Tarot_amor row for
            // that position's Tipo. The Tipo values are unaccented, unlike the position names
            // shown.
            expected.append("\r\n\n").append(positions[i]).append(": ").append(spanish("SELECT * FROM Cartas WHERE Cod_carta = ?", ids[i]))
                    .append("\r\n\nArcano: ").append(spanish("SELECT * FROM Significado_cartas WHERE Posicion = 'Derecho' AND Cod_carta = ?", ids[i]))
                    .append("\r\n\n").append(spanish("SELECT * FROM Tarot_amor WHERE Tipo = '" + tipos[i] + "' AND Cod_carta = ?", ids[i]));
        }
        assertEquals(expected.toString(), text(reading._lbltext));
    }

    @Test
    public void backKeyShowsTheReadyInterstitialAndClosesTheReading() {
        tarot reading = openTarot();
        assertEquals(2, reading._adinter.Status);
        App.CountingAd ad = new App.CountingAd(2);
        reading._adinter = ad;
        App.pressBack(reading);
        assertEquals(1, ad.shown);
        assertTrue(reading.isFinishing());
    }
}
