/*
 * Wires the web-page card-read activity to its layout. onCreate prepares the NFC dispatch fields
 * and extras before super.onCreate, then sets the layout, whose notification runs onViewChanged.
 * onViewChanged binds the arrow image and back button and starts the animation. The two toast
 * methods are re-posted to the UI thread.
 */
package com.melvitix.jhsmk.business.nfc.jsreadcard;

import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public final class NFCReadCardFromJSActivity_ extends NFCReadCardFromJSActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NFCReadCardFromJSActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so this activity's notifier is
        // current only during that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // These lines do the same work as the parent's initData, so the fields are set before
        // super.onCreate runs.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        techFilters = new IntentFilter[]{new IntentFilter(
                NfcAdapter.ACTION_TECH_DISCOVERED)};
        techLists = new String[][]{new String[]{IsoDep.class.getName(),
                NfcA.class.getName()}};

        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                NFCReadCardFromJSActivity_.this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        Bundle jsBundle = getIntent().getExtras();
        if (jsBundle != null) {
            jsCardNo = jsBundle.getString("jsCardNo","");
            readMode  = jsBundle.getString("jsnfcreadcard","");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView notifies onViewChangedNotifier_, which runs onViewChanged.
        setContentView(R.layout.activity_nfc_card_from_js);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mError must be bound before setTarget below, which gives the animator its view.
        mError = hasViews.internalFindViewById(R.id.iv_nfc_read);
        View view = hasViews.internalFindViewById(R.id.doBack);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        initImmersionBar(true);
        animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(mError);
        animator.start();
    }

    public static final int ID = 0;

    @Override
    public void showReadFailed() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                NFCReadCardFromJSActivity_.super.showReadFailed();
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public void showConnectionLost() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                NFCReadCardFromJSActivity_.super.showConnectionLost();
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

}
