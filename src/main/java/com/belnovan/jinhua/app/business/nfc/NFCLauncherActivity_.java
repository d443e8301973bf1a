/*
 * Sets up the NFC recharge screen on top of NFCLauncherActivity and reroutes its card and display
 * methods. onCreate fills fields in init_ before the superclass runs and sets the layout
 * afterwards. onViewChanged binds the views, wires the clicks, builds the three step fragments,
 * shows the first one and then calls initNfc. Card reading, querying, ordering and submitting are
 * each handed to i.a.a.a_2.a with their own exception forwarding. The balance, error, dialog,
 * success and card-state messages are each handed to i.a.a.b_2.a as a Runnable.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.nfc.ReadCardFragment;
import app.ui.nfc.SuccessFragment;
import app.ui.nfc.WaitFragment;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;

import d.h.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

public final class NFCLauncherActivity_ extends NFCLauncherActivity implements a_2, b_2 {
    public final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass is created
        c_2 previousNotifier = c_2.a;
        // c_2.a is a static slot: its old value is kept in previousNotifier and put back after
        // super.onCreate, so this instance holds the slot only while init_ and the superclass's
        // onCreate run.
        c_2.a = onViewChangedNotifier_;
        // init_ runs before super.onCreate, so nfcAdapter, pendingIntent, the fragment array and
        // the state flags already hold their values when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a = previousNotifier;
        // The layout is set only after the static slot is restored; the setContentView(int)
        // override below then passes this activity to its own onViewChangedNotifier_.
        setContentView(R.layout.activity_nfc_launcher);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.b(this);
        fragments = new Fragment[3];
        // getDefaultAdapter returns null on a device without NFC hardware, so nfcAdapter may be
        // null from here on.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // techFilters and techLists are static, so each new instance overwrites the values shared
        // with every other instance of the class.
        NFCLauncherActivity.techFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        };
        // Under Android's tech-list rules, a tag matches this single inner array only if it
        // supports both IsoDep and NfcA.
        NFCLauncherActivity.techLists = new String[][]{
                new String[]{
                        IsoDep.class.getName(),
                        NfcA.class.getName()}};
        // The intent targets this same class with FLAG_ACTIVITY_SINGLE_TOP. When this activity is
        // already on top of its task, Android delivers the intent to onNewIntent instead of
        // starting a second instance.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, NFCLauncherActivity_.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        rechargeStep = 0;
        inProgress = false;
        needReset = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked. If the caller's field type does not match the view, the
        // ClassCastException is thrown at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        titleText = hasViews.internalFindViewById(R.id.tv_navigation_label);
        logoImage = hasViews.internalFindViewById(R.id.iv_nfc_read);
        statusText = hasViews.internalFindViewById(R.id.tv_use_help);
        readingLayout = hasViews.internalFindViewById(R.id.ll_flash);
        resultContainer = hasViews.internalFindViewById(R.id.nfc_container);
        View do_back = hasViews.internalFindViewById(R.id.do_back);
        // statusText and do_back may be absent from the layout; when either is null, no click
        // handler is set on it.
        if (statusText != null) {
            statusText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens NFCQuestionActivity_, the subclass that sets the question layout in
                    // its own onCreate.
                    NFCLauncherActivity_.this.startActivity(new Intent(NFCLauncherActivity_.this, NFCQuestionActivity_.class));
                }
            });
        }
        if (do_back != null) {
            do_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NFCLauncherActivity_.this.finish();
                }
            });
        }
        titleText.setText("NFC充值");
        // The animator from R.animator.translation_x targets logoImage, so logoImage must already
        // be bound above.
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(logoImage);
        animator.start();
        // The index order matters: switchFragment(0) below selects fragments[0], the
        // ReadCardFragment, and the array of size 3 comes from init_.
        fragments[0] = new ReadCardFragment();
        fragments[1] = new WaitFragment();
        fragments[2] = new SuccessFragment();
        // currentFragment gets a fresh empty Fragment so that it is non-null before the first
        // switchFragment call.
        currentFragment = new Fragment();
        switchFragment(0);
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        // initNfc runs last, after the views and fragments are in place.
        initNfc();
    }

    public NFCLauncherActivity_() {
        new HashMap<>();
    }

    @Override
    public void readCard() {
        // The anonymous object's a() calls the superclass's readCard and sends any Throwable to
        // the current thread's default uncaught exception handler instead of letting it leave a().
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0, "") {

            @Override
            public void a() {
                try {
                    NFCLauncherActivity_.super.readCard();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void queryCard(final String cardNo) {
        // Wrapped the same way as readCard; cardNo is final so the anonymous class can capture it.
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0, "") {

            @Override
            public void a() {
                try {
                    NFCLauncherActivity_.super.queryCard(cardNo);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showBalance(final String balance) {
        // The superclass's showBalance runs inside a Runnable given to i.a.a.b_2.a. Unlike the
        // a_2-wrapped methods, no try/catch surrounds this call.
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                NFCLauncherActivity_.super.showBalance(balance);
            }

        }, 0L);
    }

    @Override
    public void showError(final String retCode, final String retMsg) {
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                NFCLauncherActivity_.super.showError(retCode, retMsg);
            }

        }, 0L);
    }

    @Override
    public void showDialog(final String title, final String content) {
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                NFCLauncherActivity_.super.showDialog(title, content);
            }

        }, 0L);
    }

    @Override
    public void submitRecharge() {
        // Wrapped like readCard, so a Throwable inside submitRecharge reaches the default uncaught
        // exception handler.
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0, "") {

            @Override
            public void a() {
                try {
                    NFCLauncherActivity_.super.submitRecharge();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showSuccess() {
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                NFCLauncherActivity_.super.showSuccess();
            }

        }, 0L);
    }

    @Override
    public void requestOrder(final String cardNo) {
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0, "") {

            @Override
            public void a() {
                try {
                    NFCLauncherActivity_.super.requestOrder(cardNo);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showCardDisconnected() {
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                // Instead of calling the superclass, this passes a fixed message to RPTrack.m0
                // together with this activity. The message says the card connection was lost and
                // asks for the card to be placed on the phone's NFC area again.
                RPTrack.m0(NFCLauncherActivity_.this, "市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
            }

        }, 0L);
    }

    @Override
    public void showCardUnsupported() {
        i.a.a.b_2.a("", new Runnable() {

            @Override
            public void run() {
                // Passes the fixed read-failed, card-unsupported message to RPTrack.m0 in the same
                // way.
                RPTrack.m0(NFCLauncherActivity_.this, "读取失败，该市民卡不支持当前操作");
            }

        }, 0L);
    }

}
