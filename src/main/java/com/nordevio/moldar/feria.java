/*
 * Sets no content view, only a title: the Feria literal in main's current language, looked up once
 * in onCreate.
 */
package com.nordevio.moldar;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Feria screen that main's Feria label opens. Only its title, the Feria literal in the chosen
 * language, is known.
 */
public class feria extends Activity {
	/** The instance in the foreground, from onCreate or onResume until onPause. */
	public static feria mostCurrent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		try {
			// A null BA is enough because _lee_literal uses only main's open database, the
			// language and the key. A database failure is rethrown unchecked, so onCreate fails.
			setTitle(functions._lee_literal(null, main._sidioma, "Feria"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
