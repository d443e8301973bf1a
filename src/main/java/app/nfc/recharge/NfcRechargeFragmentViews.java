/*
 * View layer of the recharge fragment, using the AndroidAnnotations view-injection pattern.
 * onCreate registers this fragment with an OnViewChangedNotifier, and onCreateView inflates the
 * layout when the superclass returns no view. onViewCreated then triggers onViewChanged, which
 * looks up the views and attaches the click handlers. The navigation overrides run the base
 * navigation on the UI thread, and onDestroyView clears every view reference.
 */
package app.nfc.recharge;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.nfc.NFCTradeRecordsActivity_;

import java.util.HashMap;
import java.util.Objects;

import app.pool.AppUtils;

/**
 * 页面View操作定义,不写非View操作
 */
@SuppressLint("NonConstantResourceId")
public final class NfcRechargeFragmentViews extends NfcRechargeFragmentBase implements HasViews, OnViewChangedListener {

    /**
     * Root of the inflated layout; internalFindViewById searches it and returns null once it has
     * been cleared.
     */
    public View rootView;

    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public NfcRechargeFragmentViews() {
        new HashMap<>();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup returns null when the layout lacks the id. The display fields are stored
        // without checks, while the two click targets are checked first.
        this.balanceView = (TextView) finder.internalFindViewById(R.id.tv_nfc_balance);
        this.cardNoView = (TextView) finder.internalFindViewById(R.id.tv_card_no);
        this.cardNameView = (TextView) finder.internalFindViewById(R.id.tv_card_name);
        this.yearCheckLayout = (LinearLayout) finder.internalFindViewById(R.id.linear_year_check);
        this.regionView = (TextView) finder.internalFindViewById(R.id.tv_card_region);
        this.busTypeView = (TextView) finder.internalFindViewById(R.id.tv_bus_type);
        this.hlhtView = (TextView) finder.internalFindViewById(R.id.tv_card_hlht);
        this.validityView = (TextView) finder.internalFindViewById(R.id.tv_card_validity);
        this.yearCheckTimeView = (TextView) finder.internalFindViewById(R.id.tv_year_check_time);
        View rechargeBtn = finder.internalFindViewById(R.id.btn_recharge);
        View cardTrade = finder.internalFindViewById(R.id.linear_card_trade);
        if (rechargeBtn != null) {
            rechargeBtn.setOnClickListener(new RechargeClickListener());
        }
        if (cardTrade != null) {
            cardTrade.setOnClickListener(new TradeRecordsClickListener());
        }
    }

    @Override
    public void navigateToFailure(String str) {
        // runTask posts the base navigation to the main thread with an empty id and no delay, so a
        // network callback can start activities and touch dialogs from there.
        org.androidannotations.api.UiThreadExecutor.runTask("", new FailureTask(str), 0L);
    }

    @Override
    public void navigateToSuccess() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new SuccessTask(), 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view;
        // The cast to T is unchecked, so asking for the wrong view type fails with
        // ClassCastException at the caller.
        if (rootView != null) {
            view = rootView.findViewById(id);
        } else {
            view = null;
        }
        return (T) view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier currentInjector = this.injector;
        // The injector is swapped in only around super.onCreate and the previous notifier restored
        // after it, so this registration stays bound to this fragment's injector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(currentInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared after super.onDestroyView, so code that touches a view after
        // this point sees null.
        this.rootView = null;
        this.balanceView = null;
        this.cardNoView = null;
        this.cardNameView = null;
        this.yearCheckLayout = null;
        this.regionView = null;
        this.busTypeView = null;
        this.hlhtView = null;
        this.validityView = null;
        this.yearCheckTimeView = null;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = view;
        // Inflates the layout without attaching it to the container, and only when the superclass
        // supplied no view.
        if (view == null) {
            this.rootView = inflater.inflate(R.layout.fragment_nfc_1, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView has set rootView, since onViewChanged finds views through
        // it.
        injector.notifyViewChanged(this);
    }

    // 充值按钮, 2秒内不重复处理
    class RechargeClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {
            NfcRechargeFragmentBase fragment = NfcRechargeFragmentViews.this;
            Objects.requireNonNull(fragment);
            long currentTimeMillis = System.currentTimeMillis();
            // Drops clicks that come less than 2000 ms after the last accepted one. Example: last
            // at 10000 and now 11500 is dropped; 12000 passes and becomes the new last time. The
            // first click always passes, since lastClickTime starts at 0.
            if (currentTimeMillis - fragment.lastClickTime >= 2000L) {
                fragment.lastClickTime = currentTimeMillis;
                // Starts the recharge flow by asking the view model for the grey records of the
                // current card.
                fragment.viewModel.queryGreyList(fragment.cardInfo.getCardNo());
            }
        }
    }

    // 交易记录
    class TradeRecordsClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {
            Objects.requireNonNull(NfcRechargeFragmentViews.this);
            AppUtils.startActivityNewTask(NFCTradeRecordsActivity_.class);
        }
    }

    class FailureTask implements Runnable {
        final java.lang.String reason;

        FailureTask(java.lang.String reason) {
            this.reason = reason;
        }

        @Override
        public void run() {
            // Calls the base method directly; calling the override here would post the task again
            // in an endless loop.
            NfcRechargeFragmentViews.super.navigateToFailure(this.reason);
        }
    }

    class SuccessTask implements Runnable {
        @Override
        public void run() {
            NfcRechargeFragmentViews.super.navigateToSuccess();
        }
    }
}
