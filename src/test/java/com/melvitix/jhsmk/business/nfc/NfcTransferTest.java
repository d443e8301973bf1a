package com.melvitix.jhsmk.business.nfc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.SimulatedCityCard;
import stub.server.ServerState;

/**
 * The unposted-account transfer on NFCLauncherActivity_: a card whose account 300004 holds money is tapped, the user
 * agrees to the transfer, and the transfer step loads that money onto the chip (grey/list, transfer/create,
 * trade/card/swapMac, CREDIT FOR LOAD, transfer/confirm).
 */
public class NfcTransferTest extends NfcTests {

    /** The unposted 50.00 ends on the chip (10.00 + 50.00), the account is emptied and the success page shows. */
    @Test
    public void unpostedBalanceIsLoadedOntoTheChip() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = start();
        NFCLauncherActivity_ activity = controller.get();
        controller.newIntent(tap());
        waitFor(() -> activity.confirmDialog != null && activity.confirmDialog.sureButton != null);
        activity.confirmDialog.sureButton.performClick(); // "需要进行未登账户圈存": agree
        waitFor(() -> activity.step == 3 && activity.resultFragment.amount == 5000);
        activity.resultFragment.requireView().findViewById(R.id.btn_recharge).performClick();

        Intent next = waitForStarted();
        assertEquals(next.getStringExtra("failReason"), NFCTransferSuccessActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("60.00", next.getStringExtra("balance"));
        assertEquals(6000, SimulatedCityCard.current.balance);
        ServerState.Card card = server.state().cards.get(CARD_NO);
        assertEquals(0, card.pending);
        assertEquals(0, card.frozen);
        assertEquals(5000, card.wallet);
    }

    /** An earlier transfer left open (20.00 held, never written) is settled first, then the 30.00 still free is loaded. */
    @Test
    public void openTransferIsSettledBeforeTheNextOne() throws Exception {
        ServerState.Load open = new ServerState.Load();
        open.id = "T1";
        open.transfer = true;
        open.cardNo = CARD_NO;
        open.userId = server.state().userByPhone("13800000000").userId;
        open.amt = 2000;
        server.state().loads.put(open.id, open);
        server.state().cards.get(CARD_NO).frozen = 2000;
        ActivityController<NFCLauncherActivity_> controller = start();
        NFCLauncherActivity_ activity = controller.get();
        controller.newIntent(tap());
        waitFor(() -> activity.confirmDialog != null && activity.confirmDialog.sureButton != null);
        activity.confirmDialog.sureButton.performClick();
        waitFor(() -> activity.step == 3 && activity.resultFragment.amount == 3000);
        activity.resultFragment.requireView().findViewById(R.id.btn_recharge).performClick();

        Intent next = waitForStarted();
        assertEquals(next.getStringExtra("failReason"), NFCTransferSuccessActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(4000, SimulatedCityCard.current.balance);
        assertEquals("cancelled", open.status);
        assertEquals(2000, server.state().cards.get(CARD_NO).pending);
    }
}
