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

@SuppressLint("NonConstantResourceId")
public final class GestureLockCheckActivity_
        extends GestureLockCheckActivity
        implements j.a.a.d.a_2, j.a.a.d.b_2 {

    public final j.a.a.d.c_2 annotationHelper = new j.a.a.d.c_2();

    public GestureLockCheckActivity_() {
        new HashMap();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.a.d.c_2 previousNotifier = j.a.a.d.c_2.a;
        j.a.a.d.c_2.a = annotationHelper;
        j.a.a.d.c_2.b(this);
        super.onCreate(savedInstanceState);
        j.a.a.d.c_2.a = previousNotifier;
        setContentView(R.layout.activity_gesture_lock);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.annotationHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.a(this);
    }

    @Override
    public void onViewChanged(j.a.a.d.a_2 hasViews) {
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
                    onBackPressed();
                }
            });
        }

        initImmersionBar(true);
        headerText.setText("请输入手势密码");
        gestureLockView.setPainter(new FadeRenderer());
        gestureLockView.setGestureLockListener(new CheckListener(this));
    }
}
