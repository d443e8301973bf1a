/*
 * Binds the gesture-check layout into GestureLockCheckActivity and wires its controls. The back
 * arrow calls doBack. The close icon goes through onBackPressed and therefore through
 * loginIfNeeded. The lock view gets a FadeRenderer and a CheckListener holding this instance.
 * annotationHelper is current only during super.onCreate, and each setContentView overload then
 * calls onViewChanged.
 */
package com.melvitix.jhsmk.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.gesture.GestureLockView;

import app.gesture.render.FadeRenderer;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class GestureLockCheckActivity_
        extends GestureLockCheckActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity as its listener during onCreate, and is notified after each
     * setContentView so the fields point at the current layout.
     */
    public final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public GestureLockCheckActivity_() {
        new HashMap();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captures the notifier that was current so it can be put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Must run while annotationHelper is current so that this listener is added to it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Uses the same layout as the gesture-setting screen; only the texts and the listener set
        // below differ.
        setContentView(R.layout.activity_gesture_lock);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // CheckListener writes its prompts and remaining-attempt messages into headerText and
        // tipText. These two views and gestureLockView are used below without null checks, so the
        // layout must contain all three ids.
        gestureLockView = (GestureLockView) hasViews.internalFindViewById(R.id.gestureLockView);
        headerText = (TextView) hasViews.internalFindViewById(R.id.tv_gesture_header);
        tipText = (TextView) hasViews.internalFindViewById(R.id.tv_gesture_tip);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        View view_closed = hasViews.internalFindViewById(R.id.ic_close);

        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doBack();
                }
            });
        }
        if(view_closed != null) {
            view_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing goes through onBackPressed rather than doBack, so it reaches
                    // loginIfNeeded before finishing.
                    onBackPressed();
                }
            });
        }

        // Sets the same title, renderer and listener as initView, so the screen is ready as soon
        // as the layout is bound. The listener holds this instance, so its attempt count is the
        // one stored here.
        initImmersionBar(true);
        headerText.setText("请输入手势密码");
        gestureLockView.setPainter(new FadeRenderer());
        gestureLockView.setGestureLockListener(new CheckListener(this));
    }
}
