/*
 * Gives the gesture views pixel sizes from dp, asset images with a drawn fallback, indicator dots
 * and a shake animation; the fallback and indicator bitmaps all come from circle, one circle on a
 * transparent square.
 */
package cn.com.braretro.gesture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.InputStream;

/**
 * Sizes, images and the error animation of the gesture views.
 */
public class ResourceHelper {
    private static final ResourceHelper INSTANCE = new ResourceHelper();

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 50 dp at density 2.625 is 131.25, plus
        // 0.5 gives 131.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** An image from the app's assets; a plain grey circle when there is none. */
    public Bitmap loadImage(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception ignored) {
        }
        // Reached when the asset is missing, unreadable or not decodable: a filled light-grey
        // circle 50 dp wide.
        return circle(dip2px(context, 50), Color.LTGRAY, true);
    }

    /** The indicator cell: 0 an empty ring, 1 a filled (touched) dot. */
    public Bitmap loadIndicatorImage(Context context, int state) {
        // Any state other than 1 gives the grey ring, not only 0.
        return circle(dip2px(context, 12), state == 1 ? Color.parseColor("#F98F12") : Color.GRAY, state == 1);
    }

    public Animation getErrorAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // The cycle interpolator swings the 10 px offset back and forth 4 times within the 500 ms.
        shake.setInterpolator(new CycleInterpolator(4));
        return shake;
    }

    private static Bitmap circle(int size, int color, boolean filled) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, size / 10f));
        // The radius is cut by the stroke width so the stroke stays inside the bitmap: size 150
        // gives stroke 15 and radius 60.
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f - paint.getStrokeWidth(), paint);
        return bitmap;
    }
}
