/*
 * Holds only a mostCurrent field and an empty globals sub that returns an empty string.
 */
package com.nordevio.moldar;

/**
 * A screen whose code is missing; nothing starts it. main counts it in isAnyActivityVisible and
 * runs its process globals.
 */
public class tresmoldar {
	public static tresmoldar mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
