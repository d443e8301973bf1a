/*
 * Subclass that wires NFCTransferSuccessActivity to its layout. onCreate registers the activity
 * with a per-instance c_2 notifier and then inflates activity_nfc_transfer_success. Each
 * setContentView override passes the activity to that notifier once the content is set.
 * onViewChanged looks up the five labels and the two back controls through internalFindViewById,
 * makes both back controls finish the activity, and fills the labels the same way the parent's
 * initView does.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import d.h.a.g_2;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;

public final class NFCTransferSuccessActivity_
  extends NFCTransferSuccessActivity
  implements a_2, b_2
{
  
  @Override
	public void onCreate(Bundle savedInstanceState) {
	    // make this activity's notifier current while registering the listener
	    c_2 injector = viewNotifier;
	    c_2 oldInjector = c_2.a;
	    c_2.a = injector;
	    c_2.b(this);
	    super.onCreate(savedInstanceState);
	    // The previous static value is restored before setContentView runs, so the setContentView
	    // overrides rely only on the instance field viewNotifier.
	    c_2.a = oldInjector;
	    setContentView(R.layout.activity_nfc_transfer_success);
	  }
  
  @Override
	public void onViewChanged(a_2 paramViewFinder)
	{
		this.navigationLabel = (TextView) paramViewFinder.internalFindViewById(R.id.tv_navigation_label);
		this.orderNoText = (TextView) paramViewFinder.internalFindViewById(R.id.tv_nfc_order_no);
		this.cardNoText = (TextView) paramViewFinder.internalFindViewById(R.id.tv_nfc_recharge_card_no);
		this.transferAmountText = (TextView) paramViewFinder.internalFindViewById(R.id.tv_nfc_recharge);
		this.successTip = (TextView) paramViewFinder.internalFindViewById(R.id.text_success_tip);
		View localView1 = paramViewFinder.internalFindViewById(R.id.btn_back);
		View localView2 = paramViewFinder.internalFindViewById(R.id.do_back);
		// Either back control may be missing from the layout, so each listener is attached only
		// when its lookup is non-null.
		if (localView1 != null)
		{
			localView1.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View paramAnonymousView)
				{
					NFCTransferSuccessActivity_.this.finish();
				}
			});
		}
		if (localView2 != null)
		{
			localView2.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View paramAnonymousView)
				{
					NFCTransferSuccessActivity_.this.finish();
				}
			});
		}
		// This repeats the parent's initView label, status-bar and extras setup, so the two need
		// to be kept in step when either is changed.
		this.navigationLabel.setText("NFC未登账户圈存");
		this.successTip.setText("未登账户圈存成功");
		g_2 statusBar = g_2.n(this);
		statusBar.d(true);
		statusBar.k(R.color.white);
		statusBar.l(true, 0.2f);
		statusBar.f();
		Intent localIntent = getIntent();
		if (localIntent != null)
		{
			Bundle localBundle = localIntent.getExtras();
			if (localBundle != null)
			{
				this.orderNoText.setText(localBundle.getString("orderNo"));
				this.cardNoText.setText(localBundle.getString("cardNo"));
				this.transferAmountText.setText(localBundle.getString("transferAmt"));
			}
		}
	}
  
  
  public final c_2 viewNotifier = new c_2();

  public NFCTransferSuccessActivity_() {
    new HashMap<>();
  }
  
  /**
   * Returns null when the id is not in the current content view. The caller's target type fixes T,
   * so a wrong view type fails with ClassCastException at the assignment.
   */
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

   

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.a(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.a(this);
  }

}
