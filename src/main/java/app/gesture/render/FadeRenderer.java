/*
 * Draws cells as plain circles. Normal cells are one full-radius disc. Selected and error cells
 * are a faint disc (alpha 0x20) under an opaque dot one third the radius.
 */
package app.gesture.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.gesture.model.GestureCell;

public class FadeRenderer extends CellRenderer {
    @Override
    public void drawError(GestureCell cell, Canvas c, Paint paint) {
        paint.setAlpha(0x20);
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
        // The dot is drawn opaque, and the shared paint stays at full alpha for later cells.
        paint.setAlpha(0xFF);
        c.drawCircle(cell.x, cell.y, cell.radius / 3f, paint);
    }

    @Override
    public void drawNormal(GestureCell cell, Canvas c, Paint paint) {
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
    }

    @Override
    public void drawSelected(GestureCell cell, Canvas c, Paint paint) {
        paint.setAlpha(0x20);
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
        paint.setAlpha(0xFF);
        c.drawCircle(cell.x, cell.y, cell.radius / 3f, paint);
    }
}
