/*
 * Drives a cell's size animation: on each frame it copies the animator's current value, which must
 * be an Integer, into the cell's radius and asks the lock view to redraw.
 */
package app.gesture;

import android.animation.ValueAnimator;

import app.gesture.model.GestureCell;

import com.melvitix.jhsmk.widget.gesture.GestureLockView;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final GestureLockView view;
    public final GestureCell cell;

    public AnimationUpdateListener(GestureLockView view, GestureCell cell) {
        this.view = view;
        this.cell = cell;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 更新圆点半径
        this.cell.radius = (Integer) animation.getAnimatedValue();
        this.view.postInvalidate();
    }
}
