/*
 * Success screen for a card discount upgrade. initView reads a serialized CheckBusTypeInfo and a
 * traffic-card flag from the intent extras, then fills the name, certificate, card number, bus
 * type and validity views. The public view fields stay null until the subclass in this package
 * assigns them in onViewChanged. initViewModel returns null and initData is empty.
 */
package com.melvitix.jhsmk.business.nfc.carddiscountup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.CheckBusTypeInfo;

import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class NFCCardDiscountUpSuccessActivity extends BaseActivity {
    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    public TextView nameView ;

    public TextView certNoView ;

    public TextView cardNoView ;

    public TextView busTypeView ;

    public TextView validityView ;

    public TextView yearCheckView ;

    /**
     * Row holding the year-check value; shown only for traffic cards.
     */
    public LinearLayout yearCheckLayout ;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initImmersionBar(true);
        Intent intent = getIntent() ;
        if(intent != null) {
            Bundle bundle = intent.getExtras() ;
            if(bundle != null) {
                // If the extras have no card info, every view is left as inflated.
                CheckBusTypeInfo updateCardInfo = (CheckBusTypeInfo) bundle.getSerializable("updateCardInfo") ;
                // Defaults to false when the launcher did not send the flag.
                boolean isTrafficCard = bundle.getBoolean("isTrafficCard", false) ;
                if(updateCardInfo != null) {
                    // Name and certificate number pass through AppUtils masking helpers before
                    // display, while the card number is shown as stored.
                    nameView.setText(AppUtils.maskName(updateCardInfo.getName()));
                    certNoView.setText(AppUtils.maskCardNo(updateCardInfo.getCertNo()));
                    cardNoView.setText(updateCardInfo.getCardNo());
                    validityView.setText(updateCardInfo.getValidDateStr());
                    // The bus type code is looked up in a different map per card kind. Traffic
                    // cards use the special map and show the year-check row with the validity
                    // date. Other cards use the general map and hide the row.
                    if(isTrafficCard) {
                        busTypeView.setText((CharSequence) AppUtils.getSpecialCardTypeMap().get(updateCardInfo.getPermitBusType()));
                        yearCheckLayout.setVisibility(View.VISIBLE);
                        yearCheckView.setText(updateCardInfo.getValidDateStr());
                    } else {
                        busTypeView.setText((CharSequence) AppUtils.getCardTypeMap().get(updateCardInfo.getPermitBusType()));
                        yearCheckLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
