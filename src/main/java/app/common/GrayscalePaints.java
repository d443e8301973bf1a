/*
 * Builds two shared Paint objects with color filters once, when the class loads. One removes all
 * saturation for plain grayscale; the other removes saturation and then raises contrast.
 */
package app.common;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 灰度画笔及高对比度灰度画笔。
 */
public class GrayscalePaints {
    public static final Paint grayscalePaint;
    public static final Paint contrastGrayPaint;

    static {
        ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0f);
        grayscalePaint = new Paint();
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(grayMatrix));

        ColorMatrix contrastMatrix = new ColorMatrix();
        contrastMatrix.setSaturation(0f);
        ColorMatrix scale = new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, -15f * 6.25f,
                0, 1.5f, 0, 0, -15f * 6.25f,
                0, 0, 1.5f, 0, -15f * 6.25f,
                0, 0, 0, 1, 0
        });
        // postConcat applies the scale after desaturation, so each gray level g becomes 1.5g −
        // 93.75. For example, 128 becomes 98.25, 187.5 stays the same, and anything below 62.5
        // ends at 0.
        contrastMatrix.postConcat(scale);
        contrastGrayPaint = new Paint();
        contrastGrayPaint.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
    }
}
