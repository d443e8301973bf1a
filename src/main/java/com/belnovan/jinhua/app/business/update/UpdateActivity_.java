/*
 * Wires UpdateActivity to its layout through the AndroidAnnotations view-notification classes.
 * onCreate registers this activity with its own notifier, so each setContentView call triggers
 * onViewChanged. onViewChanged looks up the views, assigns the parent's fields and routes the
 * three buttons' clicks to UpdateActivity.onClick. It then fills the screen from the intent's
 * Version. The order matters because the fields stay null until setContentView triggers this
 * binding.
 */
package com.belnovan.jinhua.app.business.update;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.Version;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class UpdateActivity_
    extends UpdateActivity    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView override calls it.
     */
    public final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public UpdateActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier injector = holder;
        // registerOnViewChangedListener adds this activity to the current notifier, so holder is
        // made current first. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.currentNotifier;
        OnViewChangedNotifier.currentNotifier = injector;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.currentNotifier = previousInjector;
        // Inflates activity_update; the override below then triggers onViewChanged.
        setContentView(R.layout.activity_update);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        holder.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the parent's fields before its click handling and display code read them.
        super.updateInfoView = hasViews.internalFindViewById(R.id.tv_update_info);
        super.skipButton = hasViews.internalFindViewById(R.id.btn_not_show);
        {
            View view = hasViews.internalFindViewById(R.id.btn_update);
            View view_close = hasViews.internalFindViewById(R.id.btn_close);
            // The null checks skip listeners for ids the current layout lacks.
            if (view!= null){
                view.setOnClickListener( new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        UpdateActivity_.this.onClick(view);
                    }

                }
                );
            }
            if (view_close!= null){
                view_close.setOnClickListener( new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        UpdateActivity_.this.onClick(view);
                    }

                }
                );
            }
        }
        if (super.skipButton!= null){
            super.skipButton.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    UpdateActivity_.this.onClick(view);
                }
            }
            );
        }
        // Repeats the steps of UpdateActivity.initView, so the views are filled as soon as they
        // are bound.
        setTitle("");
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        version = (Version) getIntent().getSerializableExtra("version");
        updateInfoView.setText(Html.fromHtml(version.getVersionLog()));
        skipButton.setVisibility("1".equals(version.getForceUpdate()) ? View.GONE : View.VISIBLE);
    }

}
