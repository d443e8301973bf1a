/*
 * Drives the discount-upgrade screen: it sets up NFC foreground-dispatch fields, binds the
 * layout's views, and turns a submit tap into a card challenge plus command prefix for
 * sendSwapMacRequest. onCreate fills the NFC fields before super.onCreate and then sets the
 * layout. The overridden setContentView calls notifyViewChanged, which runs onViewChanged to look
 * up views, wire the back and submit buttons and start the arrow animation. The submit handler
 * relies on the isoDep and cardReader held by the parent class. Several callbacks are re-posted
 * through UiThreadExecutor, so they may be invoked from any thread.
 */
package com.melvitix.jhsmk.business.nfc.carddiscountup;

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

import app.common.ToastMessages;
import app.common.nfc.ApduUtils;
import app.common.nfc.CardProtocol;
import app.pool.AppUtils;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import okio.ByteString;

@SuppressLint("NonConstantResourceId")
public final class NFCCardDiscountUpgradeActivity_ extends NFCCardDiscountUpgradeActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Each setContentView overload notifies this notifier, which in turn calls onViewChanged on
     * this activity.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NFCCardDiscountUpgradeActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once
        // super.onCreate has run; this activity is registered as a listener only while its own
        // notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        techFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
        // The single inner array means a tag must offer both IsoDep and NfcA to match.
        techLists = new String[][] { new String[] { IsoDep.class.getName(), NfcA.class.getName() } };
        // FLAG_ACTIVITY_SINGLE_TOP makes tag intents reach the running instance through
        // onNewIntent rather than starting a new activity.
        pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0
        );
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; the override below notifies
        // onViewChangedNotifier_ directly, so onViewChanged still runs.
        setContentView(R.layout.activity_nfc_card_discount_up);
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
        // Lines below call readyScroll, readingScroll and stepLayout without null checks, so
        // the layout must contain those ids.
        arrowImage = hasViews.internalFindViewById(R.id.iv_nfc_read);
        submitButton = hasViews.internalFindViewById(R.id.getMacButton);
        stepLayout = hasViews.internalFindViewById(R.id.nfcStepLayout);
        readyScroll = hasViews.internalFindViewById(R.id.scroll_nfc_read);
        readingScroll = hasViews.internalFindViewById(R.id.scroll_content);
        contentLayout = hasViews.internalFindViewById(R.id.linear_old_year_check);
        statusText = hasViews.internalFindViewById(R.id.tv_name);
        detailText = hasViews.internalFindViewById(R.id.tv_certNo);
        tipText = hasViews.internalFindViewById(R.id.tv_cardNo);
        amountText = hasViews.internalFindViewById(R.id.tv_old_bus_type);
        balanceText = hasViews.internalFindViewById(R.id.tv_old_validity);
        noteText = hasViews.internalFindViewById(R.id.tv_old_year_check);
        View view = hasViews.internalFindViewById(R.id.doBack);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isoDep and cardReader are both needed for the card exchange; if either is
                    // null, the step indicator goes back to step 2 and the user is asked to tap
                    // the card again.
                    if (isoDep != null && cardReader != null) {
                        stepLayout.setNFCStep(3);
                        String value = "";
                        if (isTrafficCard) {
                            // When isTrafficCard is true, this cast requires cardReader to be a
                            // CardProtocol.
                            String random = ((CardProtocol) cardReader).getChallenge(isoDep);
                            // Loading shows only when a challenge came back, but sendSwapMacRequest is
                            // called either way.
                            if (AppUtils.isNotEmpty(random)) {
                                startLoading(false);
                            }
                            // The bus type is appended in lowercase hex padded to two digits: "12"
                            // gives "04D6851C050c" and "26" gives "04D6851C051a".
                            StringBuilder builder = new StringBuilder("04D6851C05");
                            String permitBusType = cardInfo.getPermitBusType();
                            try {
                                // A negative bus type is not caught here: "%02x" of -1 yields
                                // "ffffffff", which is then appended in full.
                                value = String.format("%02x", Integer.parseInt(permitBusType));
                            } catch (Exception ignored) {
                                // a non-numeric bus type leaves the suffix empty
                            }
                            // The call is given a fixed "1", a function code, the challenge and
                            // the built command prefix; the traffic branch uses "010124" and the
                            // other branch uses "010120".
                            sendSwapMacRequest("1", "010124", random, builder.append(value).toString());
                        } else {
                            // SELECT the application, then GET CHALLENGE
                            if (ApduUtils.sendCommand(isoDep,
                                    ByteString.decodeHex("00A40400096A682ECAD0C3F1BFA8").toByteArray()) != null) {
                                ByteString response = ApduUtils.sendCommand(isoDep, ByteString.decodeHex("0084000004").toByteArray());
                                if (response != null) {
                                    // hex() gives two characters per byte, so the first 8
                                    // characters are the first 4 response bytes, padded with eight
                                    // zeros to 16 characters; for example, response "1a2b3c4d9000"
                                    // gives "1a2b3c4d00000000".
                                    value = response.hex().substring(0, 8) + "00000000";
                                }
                            }
                            // If SELECT or the challenge fails, value stays "" and sendSwapMacRequest
                            // still runs with an empty challenge.
                            if (AppUtils.isNotEmpty(value)) {
                                startLoading(false);
                            }
                            // Unlike the traffic branch, the bus type is appended as-is rather
                            // than converted to hex, so "12" gives "04D6851005" followed by "12".
                            sendSwapMacRequest("1", "010120", value,
                                    "04D6851005" + cardInfo.getPermitBusType());
                        }
                    } else {
                        stepLayout.setNFCStep(2);
                        ToastMessages.showWarningToast("写卡断开，请将卡片贴在手机读卡区");
                    }
                }
            });
        }
        initImmersionBar(true);
        // Start state: the ready panel is shown, the reading panel is hidden, and submit is
        // disabled.
        readyScroll.setVisibility(View.VISIBLE);
        readingScroll.setVisibility(View.GONE);
        updateSubmitButton(false);
        animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(arrowImage);
        animator.start();
        stepLayout.setLabel2("是否满足条件");
        stepLayout.setLabel3("贴卡升级");
    }

    public static final int ID = 0;

    @Override
    public void updateSubmitButton(final boolean s) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                NFCCardDiscountUpgradeActivity_.super.updateSubmitButton(s);
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public void onUpgradeError(final String message) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                updateSubmitButton(true);
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public void navigateToSuccess() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                NFCCardDiscountUpgradeActivity_.super.navigateToSuccess();
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public void showConnectionLost() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ToastMessages.showWarningToast("市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }

    @Override
    public void showReadFailed() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ToastMessages.showWarningToast("读取失败，该市民卡不支持当前操作");
            }
        };
        UiThreadExecutor.runTask("", r, 0);
    }
}
