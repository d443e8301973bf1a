/*
 * Holds a language code, a readiness flag and a display label.
 */
package app.face.lang;

public class LanguageState {
    public String code;
    public boolean ready = false;
    public String label = "";
}
