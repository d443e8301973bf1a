/*
 * Draws cells as outlined rings. Normal cells get a thin ring of radius/32 stroke width. Selected
 * and error cells get a filled centre dot of radius/3 plus a ring of radius/16 stroke width. Each
 * method saves the shared paint's style and stroke width and restores them afterwards, so the next
 * cell starts from the same settings.
 */
package app.gesture.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.gesture.model.GestureCell;

public class RingRenderer extends CellRenderer {

    @Override
    public void drawError(GestureCell cell, Canvas c, Paint paint) {
        Paint.Style style       = paint.getStyle();
        float       strokeWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.FILL);
        // radius is an int, so the division truncates: a radius of 40 gives a dot of radius 13.
        c.drawCircle(cell.x, cell.y, cell.radius / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Radius 40 gives a stroke width of 2.
        paint.setStrokeWidth(cell.radius / 16);
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void drawNormal(GestureCell cell, Canvas c, Paint paint) {
        Paint.Style style       = paint.getStyle();
        float       strokeWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: a radius of 40 gives 1, and any radius under 32 gives 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(cell.radius / 32);
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void drawSelected(GestureCell cell, Canvas c, Paint paint) {
        Paint.Style style       = paint.getStyle();
        float       strokeWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(cell.x, cell.y, cell.radius / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cell.radius / 16);
        c.drawCircle(cell.x, cell.y, cell.radius, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }
}
