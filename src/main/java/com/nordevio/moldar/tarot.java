/*
 * Runs a four-card tarot screen. activity_create builds and scales the layout and ad banner. The
 * start button charges three coins and plays a shuffle animation, each card image reveals a
 * distinct random card when tapped, and the read button looks up and shows the text for the four
 * cards. The Android lifecycle methods create a process-wide BA once, wait until the layout has a
 * size, and then raise the globals, activity_create and activity_resume events by name; those
 * events land in the static underscore methods below. State is shared through static fields and
 * the mostCurrent instance, and the card ids, the reveal counter and main's coin string decide
 * which buttons and images are enabled.
 */
package com.nordevio.moldar;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one live instance is tracked, in mostCurrent; the static event methods reach views only
 * through it, so they assume it points at the activity currently on screen.
 */
public class tarot extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and ResumeMessage compare
	 * against it, so runnables posted for an instance that is no longer current do nothing.
	 */
	public static tarot mostCurrent;
	/**
	 * Reset to false on every onCreate and set once WaitForLayout sees a nonzero width; any poll
	 * still queued after that returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it decides
	 * between building processBA and finishing an older instance, and it is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and created on the first onCreate only; all event raising and handler lookups
	 * in this class go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly so a paused, unfinished instance can still be collected; onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public String _stxt = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _img_tu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_el = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_situacion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_resultado = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_moneda = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_tu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_el = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_situacion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_resultado = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_start = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_leer = null;
/**
 * Number of cards revealed in the current spread; the fourth reveal enables the read button.
 * Start, read and create reset it to 0.
 */
public static int _nabrir = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview5 = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _adinter = null;
/**
 * Card ids for the four positions: 0 to 20 once drawn and -1 while undrawn, so an undrawn slot
 * never matches in the duplicate checks of the image handlers.
 */
public static int _idtu = 0;
public static int _idel = 0;
public static int _idsit = 0;
public static int _idres = 0;
public com.nordevio.moldar.main _main = null;
public com.nordevio.moldar.feria _feria = null;
public com.nordevio.moldar.functions _functions = null;
public com.nordevio.moldar.tresmoldar _tresmoldar = null;
public com.nordevio.moldar.moldar _moldar = null;
public com.nordevio.moldar.ovni _ovni = null;

public static Class<?> getObject() {
		return tarot.class;
	}
	/**
	 * Cached on the first key event so subExists runs once per instance; null means not yet looked
	 * up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation the process BA is built and its event methods are loaded from this
        // class; on later creations an older instance that paused without finishing is finished,
        // so only one instance remains.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nordevio.moldar", "com.nordevio.moldar.tarot");
			processBA.loadHtSubs(this.getClass());
		    BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tarot).");
				p.finish();
			}
		}
        mostCurrent = this;
		// Cleared so nothing reaches the old activity BA before afterFirstLayout builds the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet at this point, so the rest of the setup is deferred to
		// WaitForLayout, which polls every 5 ms.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls until the layout is measured, pins the measured size into its layout params, and then
	 * runs afterFirstLayout at most once per creation because of the afterFirstLayout flag.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet; the runnable re-posts itself and
			// tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, runs the globals, then raises
	 * activity_create and activity_resume in that order; it returns early if a newer instance has
	 * replaced this one.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nordevio.moldar", "com.nordevio.moldar.tarot");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nordevio.moldar.tarot", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from main by reflection, then this activity's globals recreate the
        // view wrappers; both must run before activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tarot) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so the next creation in this process takes the else branch
		// in onCreate and passes false as the first-time flag.
		isFirst = false;
		// If this instance was paused or replaced while activity_create ran, mostCurrent no longer
		// points here and the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tarot) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear; the call goes
        // through reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no items were added keeps the menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, matching the lowercase event names this
			// class raises, and a click then raises the name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the menu title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Looked up once and cached; when a keypress handler exists, keys are routed through
		// HandleKeyDelayed instead of going straight to the default handling.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the Back key is handled in a posted runnable and reported as
			// consumed right away; other keys, and Back on older versions, run the handler
			// synchronously.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// When runDirectly returns false, the key falls through to the default Activity
				// handling.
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
		 * A null or true result from activity_keypress consumes the key; a false result finishes
		 * the activity on Back and returns false for any other key. Example: _activity_keypress
		 * here always returns False, so Back first tries to show the interstitial and then
		 * finishes the screen, while other keys go to the default handler.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same caching as onKeyDown; a null or true result from the keyup handler consumes the
		// key, and otherwise super handles it.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the intent that
		// created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran, so no pause
        // event is raised for a screen that never raised create.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (tarot) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage runnable return
        // without acting.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Restores mostCurrent after onPause cleared it, so the static handlers reach this
        // instance again.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still mostCurrent when the
     * handler runs, so a resume queued for an instance that has since paused or been replaced is
     * dropped.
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
            BA.LogInfo("** Activity (tarot) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Finds main's initializeProcessGlobals through the package name at run time and calls it
 * statically; any failure, including a missing class, is rethrown unchecked and propagates out of
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
    }
/**
 * Loads the Tarot layout, places the banner, and scales every view by the screen's ratio to a
 * 320x480 dip reference. It then fills in localized labels and sets the starting state: read
 * button and cards disabled, reading hidden, ids -1 and reveal count 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
double _nleft = 0;
double _nancho = 0;
double _anchop = 0;
double _altop = 0;
mostCurrent._activity.LoadLayout("Tarot",mostCurrent.activityBA);
mostCurrent._activity.setTitle("Tarot");
// The banner is 320 dip wide and centred on wide screens. Example: 720 px at density 1.5 gives 320
// dip = 480 px, so _nleft = (720-480)/2 = 120. Narrower screens get a full-width banner starting
// at x = 0.
if (mostCurrent._activity.getWidth()>=anywheresoftware.b4a.keywords.Common.DipToCurrent(320)) { 
_nleft = (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(320))/2.0;
_nancho = anywheresoftware.b4a.keywords.Common.DipToCurrent(320);
 }else {
_nleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_nancho = mostCurrent._activity.getWidth();
 };
mostCurrent._adview5.Initialize(mostCurrent.activityBA,"Ad","ADMOB_BANNER_AD_UNIT_ID");
// The banner sits on the bottom edge: its top is 100%y minus 50 dip and its height is 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview5.getObject()),(int) (_nleft),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),(int) (_nancho),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview5.LoadAd();
// Scale factors relative to a 320x480 dip reference screen
_anchop = mostCurrent._activity.getWidth()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(320);
_altop = mostCurrent._activity.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(480);
// Example: a 1080x1920 px screen at density 3 gives _anchop = 1080/960 = 1.125 and _altop =
// 1920/1440, about 1.33; _escalar receives the height factor before the width factor.
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._sv_1.getObject()))),_altop,_anchop);
// The text label goes inside the scroll panel with a 25 dip margin on each side, hence the width
// minus 50 dip, and starts 10 dip from the top.
mostCurrent._sv_1.getPanel().AddView((android.view.View)(mostCurrent._lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),mostCurrent._sv_1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bt_start.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bt_leer.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb1.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_tu.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_el.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_situacion.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_resultado.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_tu.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_el.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_situacion.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_resultado.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_moneda.getObject()))),_altop,_anchop);
mostCurrent._functions._escalar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._label1.getObject()))),_altop,_anchop);
// Start lines up with the banner's left edge and read sits 170 dip to its right; with both 150 dip
// wide there is a 20 dip gap, and the pair spans exactly the 320 dip banner width.
mostCurrent._bt_start.setLeft(mostCurrent._adview5.getLeft());
mostCurrent._bt_leer.setLeft(mostCurrent._bt_start.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent(170));
mostCurrent._bt_start.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(150));
mostCurrent._bt_leer.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(150));
// Both buttons sit 3 dip above the banner. Example at density 2 with a 1280 px tall activity, a
// 100 px banner and a 96 px button: top = 1280 - 100 - 96 - 6 = 1078.
mostCurrent._bt_start.setTop(mostCurrent._activity.getHeight()-mostCurrent._adview5.getHeight()-mostCurrent._bt_start.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
mostCurrent._bt_leer.setTop(mostCurrent._activity.getHeight()-mostCurrent._adview5.getHeight()-mostCurrent._bt_leer.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
// Reading stays unavailable until four cards have been revealed.
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbltext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Text sizes scale by the width factor only, while view bounds went through _escalar with both
// factors.
mostCurrent._lbltext.setTextSize((float) (mostCurrent._lbltext.getTextSize()*_anchop));
mostCurrent._sv_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Labels are looked up through _lee_literal with the language held in main; the coin label shows
// main's coin string as is.
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Inicio_tirada"));
mostCurrent._lb1.setTextSize((float) (mostCurrent._lb1.getTextSize()*_anchop));
mostCurrent._lb_tu.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Tu"));
mostCurrent._lb_tu.setTextSize((float) (mostCurrent._lb_tu.getTextSize()*_anchop));
mostCurrent._lb_el.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"El"));
mostCurrent._lb_el.setTextSize((float) (mostCurrent._lb_el.getTextSize()*_anchop));
mostCurrent._lb_situacion.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Situacion"));
mostCurrent._lb_situacion.setTextSize((float) (mostCurrent._lb_situacion.getTextSize()*_anchop));
mostCurrent._lb_resultado.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Resultado"));
mostCurrent._lb_resultado.setTextSize((float) (mostCurrent._lb_resultado.getTextSize()*_anchop));
mostCurrent._bt_start.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"btIniciar"));
mostCurrent._bt_start.setTextSize((float) (mostCurrent._bt_start.getTextSize()*_anchop));
mostCurrent._bt_leer.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"btLeer"));
mostCurrent._bt_leer.setTextSize((float) (mostCurrent._bt_leer.getTextSize()*_anchop));
mostCurrent._label1.setText(mostCurrent._main._smonedas);
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()*_anchop));
mostCurrent._img_tu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_el.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_situacion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_resultado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// -1 marks every slot as undrawn so the duplicate checks in the card handlers never match it.
_idtu = -1;
_idel = -1;
_idsit = -1;
_idres = -1;
_nabrir = 0;
// The interstitial is requested now so it may be ready by the time Back triggers
// _show_interstitial2.
mostCurrent._adinter.Initialize(mostCurrent.activityBA,"mwadi","ADMOB_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._adinter.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Always returns False, which makes runDirectly finish the activity on Back after this method has
 * tried to show the interstitial.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_show_interstitial2();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Pause and resume need no work here; the spread's state lives in static fields that outlast the
 * pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shows the reading for the four drawn cards and re-enables the start button; the scroll view
 * becomes visible only after _settext has filled and sized it.
 */
public static String  _bt_leer_click() throws Exception{
_nabrir = 0;
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bt_start.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_tu.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_el.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_situacion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_resultado.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_settext();
mostCurrent._sv_1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Either charges for a new spread and plays the shuffle, or shows a not-enough-coins message. The
 * scroll view is hidden and start is disabled in both branches; in the charging branch start stays
 * disabled until read is clicked.
 */
public static String  _bt_start_click() throws Exception{
int _i = 0;
mostCurrent._sv_1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bt_start.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A reading costs 3 coins
if (!(Double.parseDouble(mostCurrent._main._smonedas)<3)) { 
// Example: a balance of "5" becomes "2", is shown, stored under Monedas and written to Init.txt in
// main's data directory; a balance of "2" takes the else branch. A non-numeric balance makes
// parseDouble throw out of this handler.
mostCurrent._main._smonedas = BA.NumberToString(Double.parseDouble(mostCurrent._main._smonedas)-3);
if (Double.parseDouble(mostCurrent._main._smonedas)<0) { 
mostCurrent._main._smonedas = BA.NumberToString(0);};
mostCurrent._label1.setText(mostCurrent._main._smonedas);
mostCurrent._main._mapmoldarini.Put("Monedas",mostCurrent._main._smonedas);
anywheresoftware.b4a.keywords.Common.File.WriteMap(mostCurrent._main._dbfiledir,"Init.txt",mostCurrent._main._mapmoldarini);
mostCurrent._lb1.setText("");
// Fifteen shuffle frames, each followed by a call to _my_timer with 100, with DoEvents on both
// sides so each frame can be drawn before the next one.
for (_i = 1; _i <= 15; _i++) {
_mover();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._functions._my_timer(mostCurrent.activityBA,100);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
_nabrir = 0;
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Pulsa_carta"));
mostCurrent._img_tu.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_el.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_situacion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_resultado.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Every slot goes back to -1 so the new spread draws four fresh, distinct cards.
_idtu = -1;
_idel = -1;
_idsit = -1;
_idres = -1;
}else {
// Not enough coins: the prompt turns red, no card can be tapped, and reading stays disabled.
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"CMonedas"));
mostCurrent._lb1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._img_tu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_el.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_situacion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_resultado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_idtu = -1;
_idel = -1;
_idsit = -1;
_idres = -1;
 };
return "";
}
/**
 * Builds one text block for a card id. _tipo is bound as the Tipo value and also used as the label
 * key. Each of the three queries must return at least one row, because each cursor is moved to row
 * 0.
 */
public static String  _devuelve_txt(int _idx,String _tipo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c3 = null;
String _txt = "";
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery2("SELECT * FROM Tarot_amor WHERE Cod_carta="+BA.NumberToString(_idx)+" and Tipo = ?",new String[]{_tipo})));
_c1.setPosition(0);
_c2.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM Cartas WHERE Cod_carta="+BA.NumberToString(_idx))));
_c2.setPosition(0);
// Only the upright, Derecho, meaning is read for the card.
_c3.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM Significado_cartas WHERE Cod_carta="+BA.NumberToString(_idx)+" and Posicion ='Derecho'")));
_c3.setPosition(0);
// The language code doubles as the column name holding the translated text
_txt = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,_tipo)+": "+_c2.GetString(mostCurrent._main._sidioma)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Arcano")+": "+_c3.GetString(mostCurrent._main._sidioma)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+_c1.GetString(mostCurrent._main._sidioma);
// The text built above has the shape CR LF LF, label for _tipo, ": ", card name, CR LF LF, Arcano
// label, ": ", upright meaning, CR LF LF, then the love text; the cursors are closed only after
// all three columns were read.
_c1.Close();
_c2.Close();
_c3.Close();
return _txt;
}
/**
 * Raised through the globals event before activity_create on every creation; it replaces each view
 * and ad wrapper on mostCurrent and sets the ids to 0, which activity_create then overrides with
 * -1.
 */
public static String  _globals() throws Exception{
mostCurrent._sv_1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv_1.Initialize(mostCurrent.activityBA,100);
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext.Initialize(mostCurrent.activityBA,"");
mostCurrent._stxt = "";
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._img_tu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_tu.Initialize(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._img_tu));
mostCurrent._img_el = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_el.Initialize(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._img_el));
mostCurrent._img_situacion = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_situacion.Initialize(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._img_situacion));
mostCurrent._img_resultado = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_resultado.Initialize(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._img_resultado));
mostCurrent._img_moneda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_tu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_el = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_situacion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_resultado = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bt_start = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_leer = new anywheresoftware.b4a.objects.ButtonWrapper();
_nabrir = 0;
mostCurrent._adview5 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._adinter = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
_idtu = 0;
_idel = 0;
_idsit = 0;
_idres = 0;
return "";
}
/**
 * Reveals the El card. The image is disabled so each tap counts once, an id not held by another
 * slot is drawn, asset c followed by the id and .jpg is shown, and reading is enabled if this is
 * the fourth reveal.
 */
public static String  _img_el_click() throws Exception{
mostCurrent._img_el.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nabrir = _nabrir+1;
// Draw a card that is not already on the table
_idel = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
// Rnd's upper bound is exclusive, so Rnd(1,22)-1 yields 0 to 20. Example: with Tu = 7 and the
// other slots at -1, a draw of 7 is rejected and redrawn, while -1 never matches.
while (_idtu==_idel || _idel==_idsit || _idel==_idres) {
_idel = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
 }
;
mostCurrent._img_el.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"c"+BA.NumberToString(_idel)+".jpg").getObject()));
// The order of the taps does not matter; whichever image is revealed fourth enables read and
// changes the prompt.
if (_nabrir==4) { 
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Pulsa_leer"));
 };
return "";
}
/**
 * Same reveal steps as _img_el_click, for the Resultado slot.
 */
public static String  _img_resultado_click() throws Exception{
mostCurrent._img_resultado.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nabrir = _nabrir+1;
_idres = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
// Redraws until _idres differs from the three other slot ids.
while (_idtu==_idres || _idel==_idres || _idsit==_idres) {
_idres = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
 }
;
mostCurrent._img_resultado.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"c"+BA.NumberToString(_idres)+".jpg").getObject()));
if (_nabrir==4) { 
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Pulsa_leer"));
 };
return "";
}
/**
 * Same reveal steps as _img_el_click, for the Situacion slot.
 */
public static String  _img_situacion_click() throws Exception{
mostCurrent._img_situacion.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nabrir = _nabrir+1;
_idsit = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
// Redraws until _idsit differs from the three other slot ids.
while (_idtu==_idsit || _idel==_idsit || _idsit==_idres) {
_idsit = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
 }
;
mostCurrent._img_situacion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"c"+BA.NumberToString(_idsit)+".jpg").getObject()));
if (_nabrir==4) { 
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Pulsa_leer"));
 };
return "";
}
/**
 * Same reveal steps as _img_el_click, for the Tu slot.
 */
public static String  _img_tu_click() throws Exception{
mostCurrent._img_tu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nabrir = _nabrir+1;
_idtu = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
// Redraws until _idtu differs from the three other slot ids.
while (_idtu==_idel || _idtu==_idsit || _idtu==_idres) {
_idtu = anywheresoftware.b4a.keywords.Common.Rnd(1,22)-1;
 }
;
// Example: id 12 loads c12.jpg from the assets folder.
mostCurrent._img_tu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"c"+BA.NumberToString(_idtu)+".jpg").getObject()));
if (_nabrir==4) { 
mostCurrent._bt_leer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb1.setText(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Pulsa_leer"));
 };
return "";
}
public static String  _loadtext() throws Exception{
return "";
}
public static String  _mover() throws Exception{
int _d = 0;
// Shows the same random picture on all four cards as a shuffling effect
_d = anywheresoftware.b4a.keywords.Common.Rnd(1,5);
// Rnd's upper bound is exclusive, so _d is 1 to 4 and exactly one branch fires for each image: 1
// loads baraja_amor.png, 2 sol.png, 3 luna.png and 4 moldar_carta.png.
if (_d==4) { 
mostCurrent._img_tu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moldar_carta.png").getObject()));};
if (_d==2) { 
mostCurrent._img_tu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol.png").getObject()));};
if (_d==3) { 
mostCurrent._img_tu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"luna.png").getObject()));};
if (_d==1) { 
mostCurrent._img_tu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baraja_amor.png").getObject()));};
if (_d==4) { 
mostCurrent._img_el.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moldar_carta.png").getObject()));};
if (_d==2) { 
mostCurrent._img_el.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol.png").getObject()));};
if (_d==3) { 
mostCurrent._img_el.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"luna.png").getObject()));};
if (_d==1) { 
mostCurrent._img_el.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baraja_amor.png").getObject()));};
if (_d==4) { 
mostCurrent._img_situacion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moldar_carta.png").getObject()));};
if (_d==2) { 
mostCurrent._img_situacion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol.png").getObject()));};
if (_d==3) { 
mostCurrent._img_situacion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"luna.png").getObject()));};
if (_d==1) { 
mostCurrent._img_situacion.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baraja_amor.png").getObject()));};
if (_d==4) { 
mostCurrent._img_resultado.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moldar_carta.png").getObject()));};
if (_d==2) { 
mostCurrent._img_resultado.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sol.png").getObject()));};
if (_d==3) { 
mostCurrent._img_resultado.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"luna.png").getObject()));};
if (_d==1) { 
mostCurrent._img_resultado.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baraja_amor.png").getObject()));};
// Lets the four new bitmaps be drawn before _bt_start_click continues with its timer call.
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Joins the four card blocks in the order Tu, El, Situacion, Resultado, puts them on the label,
 * measures their height and sizes the scroll panel and the label to fit.
 */
public static String  _settext() throws Exception{
float _textoheight = 0f;
mostCurrent._stxt = "";
mostCurrent._stxt = mostCurrent._stxt+_devuelve_txt(_idtu,"Tu");
mostCurrent._stxt = mostCurrent._stxt+_devuelve_txt(_idel,"El");
mostCurrent._stxt = mostCurrent._stxt+_devuelve_txt(_idsit,"Situacion");
mostCurrent._stxt = mostCurrent._stxt+_devuelve_txt(_idres,"Resultado");
mostCurrent._lbltext.setText(mostCurrent._stxt);
anywheresoftware.b4a.keywords.Common.DoEvents();
_textoheight = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),mostCurrent._stxt);
// The text height is raised to at least 3 px above read's top. Example: text measuring 400 px with
// read's top at 1078 becomes 1075, so the label is 1075 px plus 50 dip tall and the panel 1075 px
// plus 100 dip; text taller than 1078 keeps its measured height.
if (_textoheight<mostCurrent._bt_leer.getTop()) { 
_textoheight = mostCurrent._bt_leer.getTop()-3;};
mostCurrent._sv_1.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(100)+_textoheight));
mostCurrent._lbltext.setHeight((int) (_textoheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(50)));
// Each branch sets a width that differs from the panel's current one: with a 600 px scroll view, a
// 600 panel becomes 599, on the next call 599 becomes 600, and a panel width of -1 becomes 599.
if (mostCurrent._sv_1.getPanel().getWidth()!=mostCurrent._sv_1.getWidth() && mostCurrent._sv_1.getPanel().getWidth()!=-1) { 
mostCurrent._sv_1.getPanel().setWidth(mostCurrent._sv_1.getWidth());
 }else {
mostCurrent._sv_1.getPanel().setWidth(mostCurrent._sv_1.getWidth()-1);
 };
// The reading always opens scrolled to the top.
mostCurrent._sv_1.setScrollPosition(0);
mostCurrent._sv_1.Invalidate();
return "";
}
/**
 * Shows the interstitial only when Status is 2 and requests a new ad when Status is 5; any other
 * status does nothing. It is called from _activity_keypress on Back.
 */
public static String  _show_interstitial2() throws Exception{
if (mostCurrent._adinter.Status==2) { 
mostCurrent._adinter.Show(mostCurrent.activityBA);};
if (mostCurrent._adinter.Status==5) { 
mostCurrent._adinter.LoadAd(mostCurrent.activityBA);};
return "";
}
}
