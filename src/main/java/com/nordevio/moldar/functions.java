/*
 * Holds stateless helpers that the screens call directly. The lookup helper reads one translated
 * text by key from the database that main opens, so main._sql1 must be open before the first call.
 * The scaling helper multiplies a view's four bounds by two ratios in place. The wait helper spins
 * on the clock and pumps queued events so the screen keeps updating.
 */
package com.nordevio.moldar;

/**
 * Code module shared by the screens: literals read from the database, scaling of designer views
 * and a wait that lets the screen repaint.
 */
public class functions {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the text of the key in the language ("ES", "EN" or "PT"). The language code names the
 * column that holds the translated text.
 */
public static String  _lee_literal(anywheresoftware.b4a.BA _ba,String _idioma,String _clave) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _txt = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The key is bound as a query parameter rather than pasted into the SQL. Only the row at position
// 0 is read, so any later rows with the same key are ignored.
_c.setObject((android.database.Cursor)(main._sql1.ExecQuery2("SELECT * FROM Literales WHERE Clave = ?",new String[]{_clave})));
_c.setPosition(0);
_txt = _c.GetString(_idioma);
_c.Close();
return _txt;
}
/**
 * Scales a view placed on the 320x480 dip design: Left and Width by the width ratio, Top and
 * Height by the height ratio.
 */
public static String  _escalar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vista,double _nratioh,double _nratiow) throws Exception{
// Each product is cut down by the int cast. For example, a Top of 350 with a height ratio of
// 414/480 gives 301.875, which becomes 301.
_vista.setLeft((int) (_vista.getLeft()*_nratiow));
_vista.setWidth((int) (_vista.getWidth()*_nratiow));
_vista.setTop((int) (_vista.getTop()*_nratioh));
_vista.setHeight((int) (_vista.getHeight()*_nratioh));
return "";
}
/**
 * Returns after ms milliseconds, letting the screen repaint meanwhile.
 */
public static String  _my_timer(anywheresoftware.b4a.BA _ba,long _ms) throws Exception{
long _fin = 0L;
_fin = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_ms;
// This is a busy loop: the caller blocks for at least ms of real time, while DoEvents lets queued
// UI work run on each pass. An ms of zero or less returns at once.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_fin) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
