/*
 * Mutable state of one lock-grid cell: its centre, state type and drawn radius.
 */
package app.gesture.model;

public class GestureCell {

    public int x;
    public int y;
    public int type;
    public int radius;
    public int extra;

}
