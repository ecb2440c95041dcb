/*
 * Builds the whole content in code as a single Tarot button, and tapping it starts the tarot
 * activity with a plain intent. mostCurrent tracks the foreground instance, as on the other
 * screens.
 */
package com.nordevio.moldar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * The predictions screen that Predicciones opens. The Tarot reading is the one prediction whose
 * code exists, so the screen offers it: one button that starts tarot.
 */
public class moldar extends Activity {
	/** The instance in the foreground, from onCreate or onResume until onPause. */
	public static moldar mostCurrent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		Button tarotButton = new Button(this);
		tarotButton.setText("Tarot");
		// The button is the content view's only child, and App.openTarot relies on that when it
		// taps child 0.
		tarotButton.setOnClickListener(v -> startActivity(new Intent(this, tarot.class)));
		setContentView(tarotButton);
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
