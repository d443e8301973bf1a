/*
 * Subclass that binds the launcher layout's views and performs the base activity's NFC and screen
 * setup through AndroidAnnotations' view-change notifier. onCreate installs this instance's
 * notifier, registers itself, prepares foreground dispatch and reads the extras before
 * super.onCreate, then sets the layout. Each setContentView override notifies the notifier, which
 * calls onViewChanged to bind views, wire the back button, reuse or add the three step fragments
 * and set the texts. The two failure toasts are moved onto the UI thread, so card-reading code can
 * call them from any thread.
 */
package com.melvitix.jhsmk.business.nfc;

import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.NFCStepLayout;
import com.melvitix.jhsmk.widget.TitleLayout;

import app.nfc.recharge.ClickableQuestionSpan;
import app.nfc.recharge.NfcRechargeFragmentViews;
import app.nfc.recharge.NfcRechargeFragmentImpl;
import app.nfc.recharge.RechargeFragmentImpl;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

// 绑定视图并完成初始化的子类
@SuppressLint("NonConstantResourceId")
public final class NFCLauncherActivity_ extends NFCLauncherActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public NFCLauncherActivity_() {
        new HashMap();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Posts the base toast through UiThreadExecutor with no delay, so a caller on any thread gets
     * it on the main thread.
     */
    @Override
    public void showCardDisconnected() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NFCLauncherActivity_.super.showCardDisconnected();
            }
        }, 0L);
    }

    @Override
    public void showReadFailed() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NFCLauncherActivity_.super.showReadFailed();
            }
        }, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets super.onCreate so that listener registration goes to this
        // instance's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Repeats the dispatch setup and extra reading of initData here, so these fields are set
        // before super.onCreate runs.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        NFCLauncherActivity.techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        NFCLauncherActivity.techLists = new String[][]{{IsoDep.class.getName(), NfcA.class.getName()}};
        // The pending intent names this subclass with SINGLE_TOP, so tags reach onNewIntent of the
        // running instance.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, NFCLauncherActivity_.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readCardFlag = extras.getString("jsnfcreadcard", "");
            appId = extras.getString("appId", "");
            merchantName = extras.getString("merchantName", "");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // Setting the layout triggers onViewChanged through the override below.
        setContentView(R.layout.activity_nfc_launch);
    }


    /**
     * Runs after each setContentView. Views are bound first because the setup that follows uses
     * nfcImage, useHelpText, titleLayout, stepLayout and helpLayout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.nfcImage = (ImageView) hasViews.internalFindViewById(R.id.iv_nfc_read);
        this.titleLayout = (TitleLayout) hasViews.internalFindViewById(R.id.title_layout);
        this.stepLayout = (NFCStepLayout) hasViews.internalFindViewById(R.id.nfcStepLayout);
        this.fragmentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.nfc_container);
        this.flashLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_flash);
        this.helpLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_nfc_help);
        this.useHelpText = (TextView) hasViews.internalFindViewById(R.id.tv_use_help);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button routes to onBackPressed, so at step 2 it returns to step 1
                    // instead of closing.
                    NFCLauncherActivity_.this.onBackPressed();
                }
            });
        }
        initImmersionBar(true);
        animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(nfcImage);
        animator.start();
        // Reset so that the lookup below starts empty on every run.
        readFragment = null;
        topupFragment = null;
        resultFragment = null;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Fragments restored from saved state are reused instead of being added again.
        for (Fragment f : supportFragmentManager.getFragments()) {
            // Matching uses the exact class, so a subclass of one of these fragments would not be
            // reused and a new instance would be added.
            if (f.getClass() == NfcRechargeFragmentViews.class) {
                readFragment = (NfcRechargeFragmentViews) f;
            } else if (f.getClass() == NfcRechargeFragmentImpl.class) {
                topupFragment = (NfcRechargeFragmentImpl) f;
            } else if (f.getClass() == RechargeFragmentImpl.class) {
                resultFragment = (RechargeFragmentImpl) f;
            }
        }
        // Only missing fragments are added, so a restored container never gets a second copy; the
        // transaction is committed even when it adds nothing.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (readFragment == null) {
            readFragment = new NfcRechargeFragmentViews();
            fragmentTransaction.add(R.id.nfc_container, readFragment);
        }
        if (topupFragment == null) {
            topupFragment = new NfcRechargeFragmentImpl();
            fragmentTransaction.add(R.id.nfc_container, topupFragment);
        }
        if (resultFragment == null) {
            resultFragment = new RechargeFragmentImpl();
            fragmentTransaction.add(R.id.nfc_container, resultFragment);
        }
        fragmentTransaction.commit();
        SpannableStringBuilder spannable = new SpannableStringBuilder("3.查看适配的机型列表，点此使用帮助");
        // Uses the same 14-to-18 range as the base class, covering the last four characters of the
        // 18-character text.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2FB6A2")), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableQuestionSpan(this), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        useHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        useHelpText.setText(spannable);
        useHelpText.setHighlightColor(Color.parseColor("#00000000"));
        titleLayout.setTitle("1".equals(readCardFlag) ? "实体卡读卡" : "实体卡充值");
        stepLayout.setVisibility("1".equals(readCardFlag) ? View.INVISIBLE : View.VISIBLE);
        helpLayout.setVisibility("1".equals(readCardFlag) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listener, so onViewChanged and its fragment
        // lookup run again whenever the content view is replaced.
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged(this);
    }
}
