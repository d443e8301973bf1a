/*
 * Subclass that binds the NFC picker's layout through AndroidAnnotations. onCreate registers on
 * its own notifier, caches the NfcAdapter in init_, runs the parent's onCreate and sets the
 * layout; each setContentView overload then fires onViewChanged. onViewChanged attaches handlers
 * to up to three optional views. Besides back, two entries each open an NFC screen only when the
 * adapter exists and is enabled, and otherwise show one of two warnings.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.nfc.carddiscountup.NFCCardDiscountUpgradeActivity_;

import app.common.WarningToast;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public final class NFCFunctionChooseActivity_       extends NFCFunctionChooseActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public NFCFunctionChooseActivity_() {
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_choose_nfc_function);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Same lookup as initData in the parent. The adapter is cached before super.onCreate runs and
    // is null on devices without NFC.
    nfcAdapter = NfcAdapter.getDefaultAdapter(this);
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
  public void onViewChanged(HasViews hasViews) {
    View view_doBack = hasViews.internalFindViewById(R.id.doBack);
    View view_smallWallet = hasViews.internalFindViewById(R.id.ll_small_wallet);
    View view_cardDiscountUp = hasViews.internalFindViewById(R.id.ll_card_discount_up);
    // Each view is looked up once, and an id missing from the layout just leaves that entry
    // without a click handler.
    if (view_doBack != null) {
      view_doBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NFCFunctionChooseActivity_.this.doBack();
        }
      }
      );
    }
    if (view_smallWallet != null) {
      view_smallWallet.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // isEnabled is checked on each click, so turning NFC on while this screen is open takes
          // effect without reopening it.
          NfcAdapter adapter = NFCFunctionChooseActivity_.this.nfcAdapter;
          if (adapter == null) {
            // A null adapter means the device has no NFC, so this warning differs from the one for
            // the disabled case below.
            WarningToast.showWarning("\u8be5\u673a\u578b\u4e0d\u652f\u6301NFC");
          } else if (!adapter.isEnabled()) {
            WarningToast.showWarning("\u8bf7\u5148\u6253\u5f00\u624b\u673aNFC\u529f\u80fd");
          } else {
            // Reached only with an existing, enabled adapter; the launch goes through the
            // auth-required starter in AppUtils.
            AppUtils.startActivityAuthRequired(NFCLauncherActivity_.class);
          }
        }
      }
      );
    }
    if (view_cardDiscountUp != null) {
      view_cardDiscountUp.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Same three-way check as the wallet entry; only the target screen differs.
          NfcAdapter adapter = NFCFunctionChooseActivity_.this.nfcAdapter;
          if (adapter == null) {
            WarningToast.showWarning("\u8be5\u673a\u578b\u4e0d\u652f\u6301NFC");
          } else if (!adapter.isEnabled()) {
            WarningToast.showWarning("\u8bf7\u5148\u6253\u5f00\u624b\u673aNFC\u529f\u80fd");
          } else {
            AppUtils.startActivityAuthRequired(NFCCardDiscountUpgradeActivity_.class);
          }
        }
      }
      );
    }
    initImmersionBar(true);
  }
}
