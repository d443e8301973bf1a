/*
 * Draws the 3x3 gesture grid and the finger trail onto a canvas. drawCells reads each cell's type
 * (1 normal, 2 selected, 3 error) and uses that state's bitmap when one is set. Otherwise it calls
 * the subclass's drawing method for that state, passing the matching shared paint. drawTrail
 * strokes a line through the picked cells up to the finger position, coloured from the first
 * cell's state. lockView must be set before any bitmap is drawn, because drawCellImage reads its
 * clipImage flag and radius.
 */
package app.gesture.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.gesture.model.GestureCell;

import com.melvitix.jhsmk.widget.gesture.GestureLockView;

import java.util.List;

public abstract class CellRenderer {

    /**
     * Only bitmap drawing reads this, so it must be assigned before a bitmap field is set and
     * drawCells runs.
     */
    public GestureLockView lockView;
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A non-null bitmap replaces the subclass's vector drawing for cells in that state.
     */
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public Bitmap errorBitmap;

    public CellRenderer() {
        super();
    }

    public abstract void drawNormal(GestureCell cell, Canvas c, Paint normalPaint);

    public abstract void drawError(GestureCell cell, Canvas c, Paint errorPaint);

    public abstract void drawSelected(GestureCell cell, Canvas c, Paint selectedPaint);

    /**
     * With clipImage set, a circle of the given radius works as a mask, so only the part of the
     * bitmap inside it shows. Without clipImage, the bitmap is drawn unscaled with its top-left
     * corner at the centre minus radius, so it looks centred only when it is 2 * radius wide.
     */
    public final void drawCellImage(GestureCell cell, int radius, Bitmap bm, Canvas c, Paint paint) {
        if (this.lockView.clipImage) {
            // 将图片裁剪为圆形后绘制
            float f           = (float) (cell.x - this.lockView.getRadius());
            float f2          = (float) (cell.y - this.lockView.getRadius());
            float radius2     = ((float) cell.x) + this.lockView.getRadius();
            float radius3     = ((float) cell.y) + this.lockView.getRadius();
            // The layer covers a square of the lock view's radius around the cell centre, so the
            // mask and bitmap blend only within it.
            int   saveLayer   = c.saveLayer(new RectF(f, f2, radius2, radius3), paint, 31);
            float f8          = (float) radius;
            c.drawCircle((float) cell.x, (float) cell.y, f8, paint);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            // SRC_IN keeps bitmap pixels only where the circle just drawn left coverage in the
            // layer.
            paint.setXfermode(new PorterDuffXfermode(mode));
            c.drawBitmap(bm, (float) (cell.x - this.lockView.getRadius()), (float) (cell.y - this.lockView.getRadius()), paint);
            // The paint is shared by every cell in this state, so the transfer mode must be
            // cleared or later draws would be masked too.
            paint.setXfermode(null);
            // Merges the masked layer back onto the canvas.
            c.restoreToCount(saveLayer);
            return;
        }
        c.drawBitmap(bm, cell.x - radius, cell.y - radius, null);
    }

    /**
     * Builds a path through the cells in list order and then to the finger point (f, f2), stroked
     * i pixels wide. An empty list draws nothing.
     */
    public void drawTrail(List<GestureCell> list, float f, float f2, int i, Canvas c) {
        if (list.size() <= 0) {
            return;
        }
        Path path = new Path();
        for (int i3 = 0; i3 < list.size(); i3++) {
            GestureCell c2 = list.get(i3);
            if (i3 == 0) {
                path.moveTo((float) c2.x, (float) c2.y);
            } else {
                path.lineTo((float) c2.x, (float) c2.y);
            }
        }
        path.lineTo(f, f2);
        // The first cell's type picks the colour: 2 uses the selected paint, 3 the error paint,
        // and any other type draws no trail.
        int i4 = (list.get(0)).type;
        if (i4 != 2) {
            if (i4 != 3) {
                return;
            }
            // The shared paint is copied so that switching it to a stroke does not change how
            // cells are filled.
            Paint paint3 = new Paint(this.errorPaint);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeWidth((float) i);
            c.drawPath(path, paint3);
            return;
        }
        Paint paint2 = new Paint(this.selectedPaint);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth((float) i);
        c.drawPath(path, paint2);
    }

    /**
     * Assumes a matrix of at least 3x3 with no null cells. A cell whose type is not 1, 2 or 3 is
     * not drawn.
     */
    public final void drawCells(GestureCell[][] matrix, Canvas c) {
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 3; i2++) {
                GestureCell gestureCell = matrix[i][i2];
                int type = gestureCell.type;
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            Bitmap errorBitmap = this.errorBitmap;
                            if (errorBitmap != null) {
                                drawCellImage(gestureCell, gestureCell.radius, errorBitmap, c, this.errorPaint);
                            } else {
                                drawError(gestureCell, c, this.errorPaint);
                            }
                        }
                    } else {
                        Bitmap selectedBitmap = this.selectedBitmap;
                        if (selectedBitmap != null) {
                            drawCellImage(gestureCell, gestureCell.radius, selectedBitmap, c, this.selectedPaint);
                        } else {
                            drawSelected(gestureCell, c, this.selectedPaint);
                        }
                    }
                } else {
                    Bitmap normalBitmap = this.normalBitmap;
                    if (normalBitmap != null) {
                        drawCellImage(gestureCell, gestureCell.radius, normalBitmap, c, this.normalPaint);
                    } else {
                        drawNormal(gestureCell, c, this.normalPaint);
                    }
                }
            }
        }
    }
}
