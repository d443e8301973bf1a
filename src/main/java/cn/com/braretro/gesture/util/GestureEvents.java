package cn.com.braretro.gesture.util;

/**
 * Events of the gesture pattern view.
 */
public class GestureEvents {

    public interface PatternListener {
        /** The finished pattern: the cells touched, in order, as digits 1-9 (row by row). */
        void onGestureComplete(String pattern);
    }
}
