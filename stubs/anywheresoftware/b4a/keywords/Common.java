/*
 * Stand-in for the runtime library's keywords: constants, dip scaling, random numbers, starting
 * screens, bitmaps, files and settings maps, through Android's own classes.
 */
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Random;

/**
 * Keywords share one Random, which RndSeed reseeds, and scale dips by Density; File sends the
 * DirAssets marker to the app's assets and any other folder to plain files.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The device's density, set by BALayout.setDeviceScale. */
    public static float Density = 1;
    private static final Random random = new Random();

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** Percent of the screen's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.layout.getHeight() * percent / 100);
    }

    /** A random number from min to max - 1. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void RndSeed(long seed) {
        random.setSeed(seed);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String message) {
        BA.LogInfo(message);
    }

    /**
     * Messages queued on the main thread run once the current event returns; this stand-in does
     * not run them from inside an event.
     */
    public static void DoEvents() {
    }

    /** Starts an Intent as it is, or the module that a String names in the BA's package. */
    public static void StartActivity(BA ba, Object target) {
        Intent intent = target instanceof Intent ? (Intent) target
                : new Intent().setClassName(ba.context, ba.packageName + "." + ((String) target).toLowerCase(BA.cul));
        ba.context.startActivity(intent);
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<>();
        try (InputStream in = File.open(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    /** Files in the app's assets (read only) and in folders of the device. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String fileName) {
            // B4A looks the name up among the assets when dir is File.DirAssets, but this stub
            // checks only a plain path, so asset files read as missing.
            return new java.io.File(dir, fileName).exists();
        }

        public static boolean Delete(String dir, String fileName) {
            return new java.io.File(dir, fileName).delete();
        }

        public static void Copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
            try (InputStream in = open(dirFrom, fileFrom);
                 OutputStream out = new FileOutputStream(new java.io.File(dirTo, fileTo))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
        }

        /** Reads a text map file of key=value lines. */
        public static Map ReadMap(String dir, String fileName) throws IOException {
            Properties properties = new Properties();
            try (InputStream in = open(dir, fileName)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Map map = new Map();
            map.Initialize();
            for (String key : properties.stringPropertyNames())
                map.Put(key, properties.getProperty(key));
            return map;
        }

        public static void WriteMap(String dir, String fileName, Map map) throws IOException {
            Properties properties = new Properties();
            for (java.util.Map.Entry<Object, Object> entry : map.getObject().entrySet())
                properties.setProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
                properties.store(out, null);
            }
        }

        static InputStream open(String dir, String fileName) throws IOException {
            if (dir.equals(ASSETS))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
    }

    public static class Colors {
        public static final int Transparent = Color.TRANSPARENT;
        public static final int Black = Color.BLACK;
        public static final int Red = Color.RED;
    }
}
