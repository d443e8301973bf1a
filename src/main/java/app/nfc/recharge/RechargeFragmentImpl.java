/*
 * View lookups go through rootView, so they return null before onCreateView and after
 * onDestroyView. onCreate registers this fragment with its own notifier, and onViewCreated fires
 * that notifier so onViewChanged binds the views once the layout exists. onDestroyView clears
 * every bound reference so that a destroyed view is not kept.
 */
package app.nfc.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

/**
 * AndroidAnnotations binding for RechargeFragment. It wires views and the recharge button, and
 * runs result pages on the UI thread.
 */
@SuppressLint("NonConstantResourceId")
public final class RechargeFragmentImpl extends RechargeFragment implements HasViews, OnViewChangedListener {
    {
        new HashMap<>();
    }

    public final OnViewChangedNotifier viewFinderHolder = new OnViewChangedNotifier();
    public View rootView;

    @Override
    public void showFailPage() {
        // A delay of 0 with an empty id queues the parent method on the UI thread, so the page
        // switch happens there whichever thread calls this.
        UiThreadExecutor.runTask("", RechargeFragmentImpl.super::showFailPage, 0L);
    }

    @Override
    public void showSuccessPage() {
        UiThreadExecutor.runTask("", RechargeFragmentImpl.super::showSuccessPage, 0L);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T internalFindViewById(final int id) {
        return (T) (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate and then restored. This way the
        // listener registration goes into this fragment's own holder and not into whatever
        // notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewFinderHolder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, fragment_nfc_3 is inflated without attaching it to the
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nfc_3, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        balanceText = null;
        cardNoText = null;
        cardNameText = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        balanceText = hasViews.internalFindViewById(R.id.tv_nfc_balance);
        cardNoText = hasViews.internalFindViewById(R.id.tv_card_no);
        cardNameText = hasViews.internalFindViewById(R.id.tv_card_name);
        View view_btn_recharge = hasViews.internalFindViewById(R.id.btn_recharge);
        // If the layout has no btn_recharge, the view offers no way to reach submit.
        if (view_btn_recharge != null) {
            view_btn_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after super.onViewCreated, when rootView is already set, so
        // onViewChanged can find the views.
        viewFinderHolder.notifyViewChanged(this);
    }
}
