package com.melvitix.jhsmk.business.launch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;

import app.launch.LaunchRunnable;

import d.h.a.f_2;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class LauncherActivity_
        extends LauncherActivity
        implements j.a.a.d.a_2, j.a.a.d.b_2 {

    public final j.a.a.d.c_2 annotationHelper = new j.a.a.d.c_2();


    public LauncherActivity_() { new HashMap<String, Object>(); }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        j.a.a.d.c_2 previousNotifier = j.a.a.d.c_2.a;
        j.a.a.d.c_2.a = annotationHelper;
        this.getWindow().setFlags(1024, 1024);
        j.a.a.d.c_2.b(this);
        super.onCreate(savedInstanceState);
        j.a.a.d.c_2.a = previousNotifier;
        setContentView(R.layout.activity_launcher);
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
        f_2 statusBar = f_2.l(this);
        d.h.a.b_2 barParams = statusBar.l;
        int value = barParams.m;
        barParams.l = true;
        barParams.m = value;
        statusBar.s = true;
        statusBar.j(true, 0.2F);
        statusBar.e();
        BaseActivity.HANDLER.postDelayed(
                new LaunchRunnable(LauncherActivity_.this),
                500L);
    }

}
