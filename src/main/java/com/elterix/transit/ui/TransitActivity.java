/*
 * Host activity for the transit screens. It holds the payment view models, optionally the CMB
 * payment handler, and the card subtype that its fragments read on attach. Results and new intents
 * are forwarded to the CMB handler when one exists, which routes responses into PaymentViewModel.
 * The network receiver is registered on resume and unregistered on destroy.
 */
package com.elterix.transit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.EnvUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.ui.card.pay.PaymentViewModel;
import com.elterix.transit.ui.card.pay.SePayViewModel;
import com.elterix.transit.ui.utils.network.NetworkChangeReceiver;

public class TransitActivity extends AppCompatActivity {
    private CmpHandler cmbHandler;
    private PaymentViewModel paymentViewModel;
    private SePayViewModel sePayViewModel;
    private CardSubType cardSubType;

    public CardSubType getCardSubType() {
        return cardSubType;
    }

    public CmpHandler getCmbHandler() {
        return cmbHandler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null when the started activity returns no result, and it is passed on as
        // received.
        if (cmbHandler != null) {
            cmbHandler.handlerIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the Alipay SDK to its sandbox environment before any payment is prepared.
        if (Transit.getConfiguration().isSandBoxEnabled()) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        setContentView(R.layout.transit_activity_transit);
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setAllowReturnTransitionOverlap(true);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        sePayViewModel = new ViewModelProvider(this).get(SePayViewModel.class);
        if (Transit.getConfiguration().isCMBEnabled()) {
            // Built only when CMB payment is enabled, so the uses below check cmbHandler for null.
            cmbHandler = new CmpHandler(cmbResponse -> paymentViewModel.setCmbResponse(cmbResponse));
            cmbHandler.init(this);
        }
        sePayViewModel.prepareSePayment(this);
        // Null when the launching intent carries no cardSubType extra; fragments copy this value
        // in onAttachToContext.
        cardSubType = (CardSubType) getIntent().getSerializableExtra("cardSubType");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkChangeReceiver.unRegisterReceiver(this);
        if (cmbHandler != null) {
            cmbHandler.destroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see the newest intent rather than
        // the launch intent.
        setIntent(intent);
        if (cmbHandler != null) {
            cmbHandler.handlerIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {// Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        TransitLogger.d("TransitActivity onResume");
        NetworkChangeReceiver.registerReceiver(this);
    }

    /**
     * Fragments already attached keep the subtype they copied, so only fragments attached
     * afterwards see the change.
     */
    public void setCardSubType(CardSubType cardSubType) {
        this.cardSubType = cardSubType;
    }
}
