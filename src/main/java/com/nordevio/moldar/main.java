/*
 * Runs the app's start screen on Android by turning lifecycle callbacks into named events that
 * processBA dispatches to the static underscore handlers, such as activity_create,
 * activity_resume, activity_pause, key presses and menu clicks. onCreate sets up the layout and
 * posts WaitForLayout, which polls until the layout has a width. Then afterFirstLayout builds the
 * activity BA, runs the process and per-instance globals, and raises create and then resume.
 * Static fields hold the state shared across instances: mostCurrent, the settings map, the
 * database connection and the gong player. The handlers reach views through mostCurrent, so they
 * rely on an instance being current. Settings are read from Init.txt in the internal directory on
 * create and written back on pause.
 */
package com.nordevio.moldar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that most recently ran onCreate or onResume, and null after onPause. The static
	 * handlers reach views and activityBA through it, and WaitForLayout and ResumeMessage compare
	 * against it to drop stale work.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by the first WaitForLayout run that sees a
	 * nonzero width, so afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. It decides whether onCreate
	 * builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that process-wide state is set up once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate with the application context; every event in
	 * this class is raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout builds it; onResume uses that null to tell a
     * fresh create apart from a later resume.
     */
    BA activityBA;
	ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later non-first onCreate
     * finishes it so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the handler table for
        // this class and sets the device scale from the display density; later creations only need
        // to close a leftover instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nordevio.moldar", "com.nordevio.moldar.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
            Activity p = previousOne.get();
            // The weak reference may already be cleared (null) or may point to this same instance,
            // and neither case should be finished.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
		}
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the shared link to the previous instance's activity BA; afterFirstLayout sets it
        // again once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The real setup waits until the layout has been measured, so WaitForLayout is posted
		// instead of running the setup here.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It stops as soon as an earlier
	 * run has completed or no instance is current, and otherwise hands off to afterFirstLayout on
	 * mostCurrent.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size, so later size reads see these
			// values, for example the ratios computed in _activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA and ActivityWrapper must exist before _globals
	 * initializes views with activityBA, and the create event must finish before resume is raised.
	 */
	private void afterFirstLayout() {
        // The instance may have been replaced while the layout poll was waiting; a stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nordevio.moldar", "com.nordevio.moldar.main");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, while CREATE is raised every
        // time, followed by rewrapping the activity.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nordevio.moldar.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals, because _globals initializes views through
        // mostCurrent.activityBA, which was set just above.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Dispatched to _activity_create, with isFirst as its firsttime argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create handler; if another instance became current in the
		// meantime, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during create are rebuilt; any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here; they appear once the system calls onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // setShowAsAction is called by reflection only for items marked for the bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	/**
	 * Raises "<eventName>_click" with the item title as sender and returns true to mark the click
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached lookups where null means not checked yet; each is resolved on the first key press or
     * key release.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, Back is posted and reported as handled at once, and the posted
		// runner finishes the activity later if the handler returns false. Other keys run
		// synchronously and fall through to the default handling when not consumed.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
 	private class HandleKeyDelayed implements Runnable {
 		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result finishes the activity for Back
		 * and reports consumed, and for any other key returns false. Example: _activity_keypress
		 * returns false for Back, so the interstitial check runs and then finish() is called.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
 	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {  	
    	// Same caching as onKeyDown; with no activity_keyup handler, the key goes straight to
    	// default handling.
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so there is nothing to pause.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs drop out. An
        // instance paused without finishing is remembered so that the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        // The first resume after create is raised by afterFirstLayout itself, so a resume message
        // is posted only once activityBA exists.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds only a weak reference and does nothing if that instance is no longer current, for
     * example because it was paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
		// Activity results are forwarded to processBA, which routes them to whoever started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * ORs together whether each of the six activities has a current instance.
     */
    public static boolean isAnyActivityVisible() {
    	boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (feria.mostCurrent != null);
vis = vis | (tresmoldar.mostCurrent != null);
vis = vis | (moldar.mostCurrent != null);
vis = vis | (ovni.mostCurrent != null);
vis = vis | (tarot.mostCurrent != null);
return vis;}
	public Common __c = null;
/**
 * Database directory and name, set in _process_globals to the internal directory and smmoldar.db.
 */
public static String  _dbfiledir = "";
public static String  _dbfilename = "";
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Settings map with the keys Idioma, Sonido, Monedas and Voto, loaded from or defaulted in
 * _activity_create and saved to Init.txt in _activity_pause.
 */
public static anywheresoftware.b4a.objects.collections.Map _mapmoldarini = null;
/**
 * Screen size divided by a 320x480 dip base, computed in _activity_create and used to scale views
 * and text sizes.
 */
public static double _nratioh = 0;
public static double _nratiow = 0;
/**
 * Language code ("ES", "EN" or "PT") passed to _lee_literal to look up screen texts.
 */
public static String  _sidioma = "";
/**
 * String form of the sound setting, as stored in the map; _bsonido is the boolean form that gates
 * the gong, and the handlers keep the two in step.
 */
public static String  _ssonido = "";
public static String  _swidth = "";
public static String  _sheight = "";
public static String  _smonedas = "";
public static String  _svoto = "";
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpgong = null;
public static boolean _bsonido = false;
public static String  _stipo = "";
public anywheresoftware.b4a.objects.LabelWrapper _lb_sonido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_predicciones = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_idioma = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_feria = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_moldarin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_moldartxt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_idioma = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_idioma = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbes = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rben = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbpt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_sonido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_sonido = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsoundon = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsoundoff = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_facebook = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinterstitial = null;
public com.nordevio.moldar.feria _feria = null;
public com.nordevio.moldar.functions _functions = null;
public com.nordevio.moldar.tresmoldar _tresmoldar = null;
public com.nordevio.moldar.moldar _moldar = null;
public com.nordevio.moldar.ovni _ovni = null;
public com.nordevio.moldar.tarot _tarot = null;
/**
 * Sets defaults, computes the scale ratios, loads the gong, refreshes the database, loads or
 * creates the settings, and starts loading the interstitial.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._img_facebook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sidioma = "ES";
_ssonido = "True";
_bsonido = anywheresoftware.b4a.keywords.Common.True;
// Example: a 720 px wide screen at density 2 gives DipToCurrent(320) = 640, so _nratiow = 720 /
// 640 = 1.125.
_nratiow = mostCurrent._activity.getWidth()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(320);
_nratioh = mostCurrent._activity.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(480);
_smonedas = "0003";
// The player is a process global that outlives the instance, so it is initialized only on the
// first creation; later creations only reload the sound.
if (_firsttime) { 
_mpgong.Initialize();};
_mpgong.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gong.mp3");
// the database is always refreshed from the copy in the assets, after the old connection is closed
if (_firsttime == false) { 
// The connection opened by an earlier creation is still open and must be closed before its file is
// deleted.
_sql1.Close();};
anywheresoftware.b4a.keywords.Common.File.Delete(_dbfiledir,_dbfilename);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dbfiledir,_dbfilename))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfilename,_dbfiledir,_dbfilename);
 };
// The third argument allows the database to be created if needed; the file was just copied from
// the assets.
_sql1.Initialize(_dbfiledir,_dbfilename,anywheresoftware.b4a.keywords.Common.True);
// Seeds random numbers with the current time, so results differ between runs.
anywheresoftware.b4a.keywords.Common.RndSeed(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_svoto = "False";
// Saved values come back as strings. Sound is off only when Sonido is exactly "False", and any
// other value turns it on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfiledir,"Init.txt")) { 
_mapmoldarini = anywheresoftware.b4a.keywords.Common.File.ReadMap(_dbfiledir,"Init.txt");
_sidioma = BA.ObjectToString(_mapmoldarini.Get("Idioma"));
_ssonido = BA.ObjectToString(_mapmoldarini.Get("Sonido"));
_smonedas = BA.ObjectToString(_mapmoldarini.Get("Monedas"));
_bsonido = anywheresoftware.b4a.keywords.Common.True;
if ((_ssonido).equals("False")) { 
_bsonido = anywheresoftware.b4a.keywords.Common.False;
 };
_svoto = BA.ObjectToString(_mapmoldarini.Get("Voto"));
 }else {
// Without a saved file, the defaults set above go into the map; they reach disk on the first
// pause.
_mapmoldarini.Initialize();
_mapmoldarini.Put("Idioma",_sidioma);
_mapmoldarini.Put("Sonido",_ssonido);
_mapmoldarini.Put("Monedas",_smonedas);
_mapmoldarini.Put("Voto","False");
 };
// Handles a settings file that lacks the Voto key by adding it as "False".
if (anywheresoftware.b4a.keywords.Common.Not(_mapmoldarini.ContainsKey("Voto"))) { 
_mapmoldarini.Put("Voto","False");
_svoto = "False";
 };
anywheresoftware.b4a.keywords.Common.Log(_svoto);
// The interstitial is prepared here so that _show_interstitial can use it when Back is pressed.
mostCurrent._mwadinterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._mwadinterstitial.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Always returns false, so after the interstitial check runDirectly finishes the activity on Back,
 * and other keys go to default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_show_interstitial();
 };
return false;
}
/**
 * The only point where the settings map is written, so changes made by the click handlers persist
 * only once a pause happens.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_mpgong.Stop();
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dbfiledir,"Init.txt",_mapmoldarini);
return "";
}
/**
 * The gong was stopped on pause and is reloaded here; the views are cleared and the screen is
 * rebuilt in the current language.
 */
public static String  _activity_resume() throws Exception{
_mpgong.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gong.mp3");
mostCurrent._activity.RemoveAllViews();
_load_inicio();
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Opens the app's store page with a VIEW intent.
 */
public static String  _ask_votes() throws Exception{
final anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.nordevio.moldar");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * The last checked radio button wins; if none is checked, the previous language stays. The screen
 * is rebuilt so the new texts take effect.
 */
public static String  _bt_idioma_click() throws Exception{
if (mostCurrent._rbes.getChecked()) { 
_sidioma = "ES";
 };
if (mostCurrent._rben.getChecked()) { 
_sidioma = "EN";
 };
if (mostCurrent._rbpt.getChecked()) { 
_sidioma = "PT";
 };
_mapmoldarini.Put("Idioma",_sidioma);
mostCurrent._pn_idioma.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_sidioma).equals("") == false) { 
mostCurrent._activity.RemoveAllViews();
_load_inicio();};
return "";
}
/**
 * Sets both forms of the sound setting from the radio buttons and stores the string form in the
 * map.
 */
public static String  _bt_sonido_click() throws Exception{
if (mostCurrent._rbsoundon.getChecked()) { 
_ssonido = "True";
_bsonido = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ssonido = "False";
_bsonido = anywheresoftware.b4a.keywords.Common.False;
 };
_mapmoldarini.Put("Sonido",_ssonido);
mostCurrent._pn_sonido.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens an external web page with a VIEW intent.
 */
public static String  _conect_facebook() throws Exception{
final anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","http://www.facebook.com/sample.page");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Calls Locale.getDefault by reflection and returns its display name, which is a readable name
 * rather than a code.
 */
public static String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getDisplayName"));
}

/**
 * Runs each module's process globals in a fixed order, once per process. The flag is set before
 * the calls, so a failure is not retried, and checked exceptions are rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
feria._process_globals();
functions._process_globals();
tresmoldar._process_globals();
moldar._process_globals();
ovni._process_globals();
tarot._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates fresh view wrappers for this instance, each initialized with its event prefix. The ad
 * view and the interstitial are only constructed here and are initialized later in _load_inicio
 * and _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lb_sonido = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sonido.Initialize(mostCurrent.activityBA,"lb_sonido");
mostCurrent._lb_predicciones = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_predicciones.Initialize(mostCurrent.activityBA,"lb_predicciones");
mostCurrent._lb_idioma = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_idioma.Initialize(mostCurrent.activityBA,"lb_idioma");
mostCurrent._lb_feria = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_feria.Initialize(mostCurrent.activityBA,"lb_feria");
mostCurrent._img_moldarin = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_moldarin.Initialize(mostCurrent.activityBA,"img_moldarin");
mostCurrent._img_moldartxt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_moldartxt.Initialize(mostCurrent.activityBA,"img_moldarTxt");
mostCurrent._pn_idioma = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn_idioma.Initialize(mostCurrent.activityBA,"pn_idioma");
mostCurrent._bt_idioma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_idioma.Initialize(mostCurrent.activityBA,"bt_idioma");
mostCurrent._rbes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbes.Initialize(mostCurrent.activityBA,"RBEs");
mostCurrent._rben = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rben.Initialize(mostCurrent.activityBA,"RBEn");
mostCurrent._rbpt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbpt.Initialize(mostCurrent.activityBA,"RBPt");
mostCurrent._pn_sonido = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn_sonido.Initialize(mostCurrent.activityBA,"pn_sonido");
mostCurrent._bt_sonido = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_sonido.Initialize(mostCurrent.activityBA,"bt_sonido");
mostCurrent._rbsoundon = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbsoundon.Initialize(mostCurrent.activityBA,"RBSoundOn");
mostCurrent._rbsoundoff = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbsoundoff.Initialize(mostCurrent.activityBA,"RBSoundOff");
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._img_facebook = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_facebook.Initialize(mostCurrent.activityBA,"img_facebook");
mostCurrent._mwadinterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
public static String  _img_facebook_click() throws Exception{
_conect_facebook();
return "";
}
public static String  _lb_feria_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Feria");
return "";
}
public static String  _lb_idioma_click() throws Exception{
mostCurrent._pn_idioma.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Plays the gong when sound is on, lets pending events run with DoEvents, calls _my_timer with
 * 2400, then starts the Moldar activity.
 */
public static String  _lb_predicciones_click() throws Exception{
if (_bsonido==anywheresoftware.b4a.keywords.Common.True) { 
_mpgong.Play();};
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._functions._my_timer(mostCurrent.activityBA,2400);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Moldar");
return "";
}
public static String  _lb_sonido_click() throws Exception{
mostCurrent._pn_sonido.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the inicio layout, hides both option panels, places the banner, scales views and text
 * sizes by the ratios, and fills in the localized texts.
 */
public static String  _load_inicio() throws Exception{
mostCurrent._activity.LoadLayout("inicio",mostCurrent.activityBA);
mostCurrent._activity.setTitle(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"AcMain"));
mostCurrent._pn_sonido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pn_idioma.setVisible(anywheresoftware.b4a.keywords.Common.False);
double _nancho = 0;
int _nleft = 0;
// the banner is at most 320dip wide and centred horizontally
if (mostCurrent._activity.getWidth()>=anywheresoftware.b4a.keywords.Common.DipToCurrent(320)) { 
// Example: a 1080 px screen at density 3 gives 960 px for 320 dip, so left = (1080 - 960) / 2 = 60
// and width = 960. A 600 px screen at density 2 is narrower than 640, so the banner takes left 0
// and width 600.
_nleft = (int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(320))/(double)2);
_nancho = anywheresoftware.b4a.keywords.Common.DipToCurrent(320);
 }else {
_nleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_nancho = mostCurrent._activity.getWidth();
 };
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// The banner is 50 dip high and sits at the bottom edge of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),_nleft,mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),(int) (_nancho),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
// Each view is passed to _escalar together with both ratios.
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_moldarin.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_moldartxt.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_idioma.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_sonido.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_feria.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_predicciones.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pn_idioma.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._rbes.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._rben.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._rbpt.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bt_idioma.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pn_sonido.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._rbsoundon.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._rbsoundoff.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bt_sonido.getObject()))),_nratioh,_nratiow);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_facebook.getObject()))),_nratioh,_nratiow);
// The image is hidden again after scaling.
mostCurrent._img_facebook.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Text sizes are multiplied by the width ratio, for example 1.125 on the 720 px screen above; the
// layout is reloaded before each call, so the factor is applied once per load.
mostCurrent._lb_idioma.setTextSize((float) (mostCurrent._lb_idioma.getTextSize()*_nratiow));
mostCurrent._lb_sonido.setTextSize((float) (mostCurrent._lb_sonido.getTextSize()*_nratiow));
mostCurrent._lb_feria.setTextSize((float) (mostCurrent._lb_feria.getTextSize()*_nratiow));
mostCurrent._lb_predicciones.setTextSize((float) (mostCurrent._lb_predicciones.getTextSize()*_nratiow));
mostCurrent._rbes.setTextSize((float) (mostCurrent._rbes.getTextSize()*_nratiow));
mostCurrent._rben.setTextSize((float) (mostCurrent._rben.getTextSize()*_nratiow));
mostCurrent._rbpt.setTextSize((float) (mostCurrent._rbpt.getTextSize()*_nratiow));
mostCurrent._rbsoundon.setTextSize((float) (mostCurrent._rbsoundon.getTextSize()*_nratiow));
mostCurrent._rbsoundoff.setTextSize((float) (mostCurrent._rbsoundoff.getTextSize()*_nratiow));
mostCurrent._lb_idioma.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Idioma"));
mostCurrent._lb_sonido.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Sonido"));
mostCurrent._lb_feria.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Feria"));
mostCurrent._lb_predicciones.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"AcMain"));
mostCurrent._rbsoundon.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"SonidoOn"));
mostCurrent._rbsoundoff.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"SonidoOff"));
// Language names are fixed and are not looked up through _lee_literal.
mostCurrent._rbes.setText("Español");
mostCurrent._rben.setText("English");
mostCurrent._rbpt.setText("Português");
return "";
}
/**
 * Resets the process-wide state: the database file in the internal directory, a new SQL, Map and
 * player, and sound on by default.
 */
public static String  _process_globals() throws Exception{
_dbfiledir = "";
_dbfiledir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_dbfilename = "";
_dbfilename = "smmoldar.db";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mapmoldarini = new anywheresoftware.b4a.objects.collections.Map();
_nratioh = 0;
_nratiow = 0;
_sidioma = "";
_ssonido = "";
_swidth = "";
_sheight = "";
_smonedas = "";
_svoto = "";
_mpgong = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_bsonido = false;
_bsonido = anywheresoftware.b4a.keywords.Common.True;
_stipo = "";
return "";
}
/**
 * Starts a SEND intent that carries the store URI as its data.
 */
public static String  _send_mail() throws Exception{
final anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","market://details?id=com.nordevio.moldar");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Shows the ad when Status is 2 and reloads it when Status is 5; any other status does nothing.
 */
public static String  _show_interstitial() throws Exception{
if (mostCurrent._mwadinterstitial.Status==2) { 
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
 };
if (mostCurrent._mwadinterstitial.Status==5) { 
mostCurrent._mwadinterstitial.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Turns sound off in both forms and in the map; the change is saved on the next pause.
 */
public static String  _soundoff_click() throws Exception{
_ssonido = "False";
_bsonido = anywheresoftware.b4a.keywords.Common.False;
_mapmoldarini.Put("Sonido",_ssonido);
return "";
}
/**
 * Turns sound on in both forms and in the map; the change is saved on the next pause.
 */
public static String  _soundon_click() throws Exception{
_ssonido = "True";
_bsonido = anywheresoftware.b4a.keywords.Common.True;
_mapmoldarini.Put("Sonido",_ssonido);
return "";
}
}
