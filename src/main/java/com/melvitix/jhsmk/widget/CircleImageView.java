/*
 * Draws its drawable clipped to a circle, with an optional stroke border and a fill colour behind
 * the image. Every image setter turns the current drawable into a Bitmap in updateBitmap.
 * updateShader then builds a BitmapShader whose matrix centre-crops that bitmap into the largest
 * square inside the padding, and onDraw paints up to three circles from the cached bounds and
 * radii. Changes to size, padding, border width or overlay rerun updateShader, while colour
 * changes only repaint. The ready and pendingInit flags defer shader setup for calls that arrive
 * before init has run.
 */
package com.melvitix.jhsmk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvitix.jhsmk.R;

/**
 * 圆形图片控件，支持边框和圆形背景色
 */
public class CircleImageView extends AppCompatImageView {
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * The image circle lies in imageBounds, which starts as circleBounds and is inset when the
     * border must not overlap the image; the border is stroked in circleBounds.
     */
    public final RectF imageBounds;
    public final RectF circleBounds;
    public final Matrix shaderMatrix;
    public final Paint imagePaint;
    public final Paint borderPaint;
    public final Paint circleBackgroundPaint;
    public int borderColor;
    public int borderWidth;
    public int circleBackgroundColor;
    public boolean borderOverlay;
    public Bitmap image;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * imageRadius belongs to the image circle and borderRadius to the centre line of the border
     * stroke; both are recomputed in updateShader.
     */
    public float imageRadius;
    public float borderRadius;
    public ColorFilter colorFilter;
    /**
     * ready becomes true in init; until then updateShader only sets pendingInit, so a call made
     * while the superclass constructor runs is replayed once init finishes.
     */
    public boolean ready;
    public boolean pendingInit;
    /**
     * When true the view acts as a plain ImageView: no bitmap is kept, drawing and touches go to
     * the superclass, and the outline follows the background.
     */
    public boolean disableCircularTransformation;

    public CircleImageView(Context context) {
        super(context);
        imageBounds = new RectF();
        circleBounds = new RectF();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        borderPaint = new Paint();
        circleBackgroundPaint = new Paint();
        // Default border colour as an ARGB int; the attribute-reading constructor overwrites it.
        borderColor = -16777216;
        borderWidth = 0;
        circleBackgroundColor = 0;
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageBounds = new RectF();
        circleBounds = new RectF();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        borderPaint = new Paint();
        circleBackgroundPaint = new Paint();
        borderColor = -16777216;
        borderWidth = 0;
        circleBackgroundColor = 0;
        // Attributes are read by index in the styleable: 0 border colour, 1 overlay flag, 2 border
        // width in pixels, 3 background colour; each takes the shown default when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(0, -16777216);
        borderOverlay = a.getBoolean(1, false);
        circleBackgroundColor = a.getColor(3, 0);
        a.recycle();
        init();
    }

    public final void init() {
        // The superclass setter is called directly because this class's setScaleType only
        // validates and stores nothing.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;
        // Supplies the outline the framework uses, for example for elevation shadows.
        setOutlineProvider(new CircleImageView.CircleOutlineProvider());

        if (pendingInit) {
            updateShader();
            pendingInit = false;
        }

    }

    public final void updateBitmap() {
        Bitmap bitmap = null;
        // With the transformation disabled the bitmap is dropped, so updateShader only invalidates
        // and ImageView draws.
        if (disableCircularTransformation) {
            image = null;
        } else {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // A BitmapDrawable's bitmap is used as is; any other drawable is drawn into a new
                // bitmap.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    try {
                        Bitmap converted;
                        boolean convertAsh = drawable instanceof ColorDrawable;
                        // A ColorDrawable has no intrinsic size, so it is drawn into a 2x2 bitmap,
                        // which the shader later stretches as one flat colour.
                        if (convertAsh) {
                            converted = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                        } else {
                            // createBitmap throws for a non-positive width or height; the catch
                            // logs the error, image ends up null and onDraw draws nothing.
                            converted = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                        }
                        Canvas canvas = new Canvas(converted);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap = converted;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            image = bitmap;
        }
        updateShader();
    }

    public final void updateShader() {
        // The paints and bounds may not exist yet, so the work is deferred to init.
        if (!ready) {
            pendingInit = true;
        } else {
            // Without a size there is nothing to map; onSizeChanged calls back once layout assigns
            // one.
            if (getWidth() != 0 || getHeight() != 0) {
                if (image == null) {
                    invalidate();
                } else {
                    shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    imagePaint.setAntiAlias(true);
                    imagePaint.setDither(true);
                    imagePaint.setFilterBitmap(true);
                    imagePaint.setShader(shader);
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setAntiAlias(true);
                    borderPaint.setColor(borderColor);
                    borderPaint.setStrokeWidth((float) borderWidth);
                    circleBackgroundPaint.setStyle(Paint.Style.FILL);
                    circleBackgroundPaint.setAntiAlias(true);
                    circleBackgroundPaint.setColor(circleBackgroundColor);
                    bitmapHeight = image.getHeight();
                    bitmapWidth = image.getWidth();
                    circleBounds.set(this.calculateBounds());
                    // Example: a 120x100 view without padding gives circleBounds (10,0)-(110,100);
                    // with borderWidth 4 the stroke radius is (100-4)/2 = 48, so the 4px stroke
                    // centred on it spans radii 46 to 50 and stays inside the square.
                    borderRadius = Math.min((circleBounds.height() - (float) borderWidth) / 2.0F, (circleBounds.width() - (float) borderWidth) / 2.0F);
                    imageBounds.set(circleBounds);
                    if (!borderOverlay && borderWidth > 0) {
                        // Without overlay the image shrinks by borderWidth-1 per side: in the
                        // example imageBounds becomes 94 wide with imageRadius 47, one pixel past
                        // the inner edge of the stroke at 46.
                        imageBounds.inset((float) borderWidth - 1.0F, (float) borderWidth - 1.0F);
                    }

                    imageRadius = Math.min(imageBounds.height() / 2.0F, imageBounds.width() / 2.0F);
                    if (imagePaint != null) {
                        imagePaint.setColorFilter(colorFilter);
                    }

                    float scale = 0.0F;
                    float dy = 0.0F;
                    shaderMatrix.set(null);
                    float dx = 0.0F;
                    // Centre-crop: the aspect ratios are compared by cross-multiplying, the side
                    // that overflows less is fitted, and the other is centred and cropped.
                    // Example: a 200x100 bitmap in a 100x100 circle gives 200*100 > 100*100, so
                    // scale = 1 and dx = (100-200)/2 = -50.
                    if ((float) bitmapWidth * imageBounds.height() > imageBounds.width() * (float) bitmapHeight) {
                        scale = imageBounds.height() / (float) bitmapHeight;
                        dx = (imageBounds.width() - (float) bitmapWidth * scale) * 0.5F;
                    } else {
                        scale = imageBounds.width() / (float) bitmapWidth;
                        dy = (imageBounds.height() - (float) bitmapHeight * scale) * 0.5F;
                    }

                    shaderMatrix.setScale(scale, scale);
                    // Offsets are rounded by adding 0.5 and truncating to int, so -50 becomes -49,
                    // and then shifted to the corner of imageBounds.
                    shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + imageBounds.left, (float) ((int) (dy + 0.5F)) + imageBounds.top);
                    shader.setLocalMatrix(shaderMatrix);
                    invalidate();
                }
            }
        }
    }

    /**
     * Returns the largest square that fits inside the padding, centred along the longer axis.
     */
    private RectF calculateBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int sideLength = Math.min(availableWidth, availableHeight);
        float left = (float) getPaddingLeft() + (float) (availableWidth - sideLength) / 2.0F;
        float top = (float) getPaddingTop() + (float) (availableHeight - sideLength) / 2.0F;
        return new RectF(left, top, left + (float) sideLength, top + (float) sideLength);
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Any scale type other than centre-crop throws; centre-crop itself is ignored because
        // getScaleType always reports it.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only enabling throws; false is accepted and never reaches the superclass.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }
        // Until a bitmap exists, the background and the border are skipped too.
        if (image == null) {
            return;
        }
        // Draw order: background fill, then the image on the same circle, then the border on the
        // outer circle on top.
        if (circleBackgroundColor != 0) {
            canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, circleBackgroundPaint);
        }
        canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, imagePaint);
        if (this.borderWidth > 0) {
            canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout width and height are zero, so this is usually where the shader
        // is first built.
        updateShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding shrinks the bounds, so the geometry is rebuilt.
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // A colour change touches only the paint and repaints; the geometry stays as it is.
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            borderPaint.setColor(borderColor);
            invalidate();
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        // Border width changes both radii and the image inset, so the full shader setup reruns.
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            updateShader();
        }
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor != this.circleBackgroundColor) {
            this.circleBackgroundColor = circleBackgroundColor;
            circleBackgroundPaint.setColor(circleBackgroundColor);
            invalidate();
        }
    }

    public void setCircleBackgroundColorResource(int circleBackgroundRes) {
        // Resolves the colour id through the single-argument Resources.getColor.
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (colorFilter != this.colorFilter) {
            this.colorFilter = colorFilter;
            // imagePaint is still null while the superclass constructor runs, because final fields
            // are assigned only after it returns; the stored value is applied later by
            // updateShader.
            if (imagePaint != null) {
                imagePaint.setColorFilter(colorFilter);
            }

            invalidate();
        }
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            updateShader();
        }
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation != disableCircularTransformation) {
            this.disableCircularTransformation = disableCircularTransformation;
            // Toggling rebuilds or drops the bitmap; the outline provider reads the flag on each
            // getOutline call.
            updateBitmap();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Each image setter lets ImageView store the drawable first, then rebuilds the bitmap from
        // getDrawable.
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (disableCircularTransformation) {
            return super.onTouchEvent(event);
        }
        boolean inBounds = false;
        // Touches outside the border circle return false and never reach ImageView, while an empty
        // circleBounds before layout accepts every touch. Distances are compared squared: with
        // radius 48, a touch 30,30 from the centre passes (1800 <= 2304).
        float touchX = event.getX();
        float touchY = event.getY();
        // 只响应圆形区域内的触摸
        if (circleBounds.isEmpty() ||
                Math.pow(touchX - circleBounds.centerX(), 2.0D) + Math.pow(touchY - circleBounds.centerY(), 2.0D) <= Math.pow(borderRadius, 2.0D)) {
            inBounds = true;
        }
        return inBounds && super.onTouchEvent(event);
    }

    /**
     * An inner class, so it can read the circleBounds and the disable flag of its view.
     */
    public class CircleOutlineProvider extends ViewOutlineProvider {
        CircleOutlineProvider() {
        }

        @Override
        public void getOutline(View view, Outline outline) {
            if (disableCircularTransformation) {
                // Disabled: uses the outline the framework derives from the background.
                BACKGROUND.getOutline(view, outline);
            } else {
                Rect bounds = new Rect();
                circleBounds.roundOut(bounds);
                // A corner radius of half the width makes the rounded rectangle a circle, rounded
                // outward to whole pixels.
                outline.setRoundRect(bounds, bounds.width() / 2.0F);
            }

        }
    }

}
