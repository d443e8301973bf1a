/*
 * Callbacks that report a finished or rejected gesture as a string, or a reset.
 */
package app.gesture.listener;

public interface GestureListener {
    void onPatternComplete(String gesturePassword);

    void onPatternError(String gesturePassword);

    void onPatternReset();
}
