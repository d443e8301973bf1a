package com.melvitix.jhsmk.business.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity_;
import com.melvitix.jhsmk.business.payment.PaymentQueryResultActivity_;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.SimulatedCityCard;
import stub.server.ServerState;

/**
 * The chip top-up on NFCLauncherActivity_: the card is read, an amount chosen, the order created and paid at the
 * cashier (PaymentOperateActivity_), and on return the paid order is written to the chip (recharge/get, grey/list,
 * grey/processPartly, trade/card/swapMac, CREDIT FOR LOAD, recharge/confirm).
 */
public class NfcTopUpTest extends NfcTests {

    /** Nothing unposted on the card's account, so no transfer is offered. */
    @Before
    public void nothingUnposted() {
        server.state().cards.get(CARD_NO).pending = 0;
    }

    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    /** 20.00 chosen and paid at the cashier: the chip is loaded (10.00 + 20.00), the order confirmed and the success page shows. */
    @Test
    public void paidTopUpIsWrittenToTheChip() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = start();
        ActivityController<PaymentOperateActivity_> cashier = orderTopUp(controller);
        PayTask.paid = true;
        pay(cashier);
        controller.pause().resume(); // back from the cashier

        Intent next = waitForStarted();
        assertEquals(next.getStringExtra("failReason"), NFCRechargeSuccessActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("30.00", next.getStringExtra("balance"));
        assertEquals(3000, SimulatedCityCard.current.balance);
        ServerState.Load load = server.state().loads.values().iterator().next();
        assertEquals("written", load.status);
        assertEquals(2000, server.state().cards.get(CARD_NO).wallet);
    }

    /** The user leaves the cashier without paying: the failure page shows and the chip keeps its balance. */
    @Test
    public void unpaidTopUpIsNotWritten() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = start();
        ActivityController<PaymentOperateActivity_> cashier = orderTopUp(controller);
        pay(cashier);
        controller.pause().resume();

        Intent next = waitForStarted();
        assertEquals(NFCRechargeFailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, SimulatedCityCard.current.balance);
        assertEquals("created", server.state().loads.values().iterator().next().status);
        assertEquals(0, server.state().cards.get(CARD_NO).wallet);
    }

    /** A paid top-up left unwritten (the screen closed on the way back from the cashier) is offered at the next read and written. */
    @Test
    public void paidButUnwrittenTopUpIsWrittenAtTheNextRead() throws Exception {
        NFCLauncherActivity_ activity = leaveTopUpUnwritten();
        activity.readFragment.confirmDialog.sureButton.performClick(); // "充值写卡"

        Intent next = waitForStarted();
        assertEquals(next.getStringExtra("failReason"), NFCRechargeSuccessActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("30.00", next.getStringExtra("balance"));
        assertEquals(3000, SimulatedCityCard.current.balance);
        assertEquals("written", server.state().loads.values().iterator().next().status);
    }

    /** Refund chosen instead: the chip is not loaded and the payment is refunded. */
    @Test
    public void unwrittenTopUpCanBeRefunded() throws Exception {
        NFCLauncherActivity_ activity = leaveTopUpUnwritten();
        activity.readFragment.confirmDialog.cancelButton.performClick(); // "退款"

        Intent next = waitForStarted();
        assertEquals(NFCRechargeFailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, SimulatedCityCard.current.balance);
        ServerState.Load load = server.state().loads.values().iterator().next();
        assertEquals("refunded", load.status);
        assertTrue(server.state().payOrders.get(load.payOrderNo).refunded);
    }

    /** Turning the phone keeps one set of steps: the fragments restored with the screen are not added again. */
    @Test
    public void rotationKeepsOneSetOfSteps() {
        ActivityController<NFCLauncherActivity_> controller = start();
        controller.recreate();
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.nfc_container).count());
    }

    /** Pays a top-up, closes the screen before the write, then reads the card again on a new one up to the prompt. */
    private static NFCLauncherActivity_ leaveTopUpUnwritten() throws Exception {
        ActivityController<NFCLauncherActivity_> first = start();
        ActivityController<PaymentOperateActivity_> cashier = orderTopUp(first);
        PayTask.paid = true;
        pay(cashier);
        first.pause().stop().destroy();

        ActivityController<NFCLauncherActivity_> controller = start();
        NFCLauncherActivity_ activity = controller.get();
        controller.newIntent(tap());
        waitFor(() -> activity.readFragment.cardInfo != null);
        activity.readFragment.requireView().findViewById(R.id.btn_recharge).performClick();
        waitFor(() -> activity.readFragment.confirmDialog != null && activity.readFragment.confirmDialog.sureButton != null);
        return activity;
    }

    /**
     * Until the card is read only the tap prompt shows, no 下一步; the read shows the card step. Then goes to the amount
     * step, picks 20.00 and confirms: the cashier opens with the order.
     */
    private static ActivityController<PaymentOperateActivity_> orderTopUp(ActivityController<NFCLauncherActivity_> controller) throws Exception {
        NFCLauncherActivity_ activity = controller.get();
        View next = activity.readFragment.requireView().findViewById(R.id.btn_recharge);
        assertTrue(activity.flashLayout.isShown());
        assertFalse(next.isShown());
        controller.newIntent(tap());
        waitFor(() -> activity.readFragment.cardInfo != null);
        assertFalse(activity.flashLayout.isShown());
        assertTrue(next.isShown());
        next.performClick();
        waitFor(() -> activity.step == 2 && activity.topupFragment.cardInfo != null);
        activity.topupFragment.amount20View.performClick();
        activity.topupFragment.requireView().findViewById(R.id.btn_recharge).performClick();
        Intent intent = waitForStarted();
        assertEquals(PaymentOperateActivity_.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentOperateActivity_.class, intent).setup();
    }

    /**
     * Pays at the cashier the way it is offered (Alipay, the default method), then closes it. When the Alipay stand-in
     * reports the payment done, Alipay's own server would tell the cashier server: that notice, which no app code sends,
     * is given here by setting the stand-in's order paid.
     */
    private static void pay(ActivityController<PaymentOperateActivity_> cashier) throws Exception {
        PaymentOperateActivity_ payActivity = cashier.get();
        waitFor(() -> payActivity.cardAdapter != null);
        payActivity.findViewById(R.id.confirm_payment).performClick();
        ServerState.PayOrder order = server.state().payOrders.get(payActivity.orderNo);
        waitFor(() -> "20".equals(order.status));
        if (PayTask.paid) {
            assertEquals(PaymentQueryResultActivity_.class.getName(), waitForStarted().getComponent().getClassName());
            order.status = "30";
            server.state().loads.get(order.loadId).status = "paid";
        }
        cashier.pause().stop().destroy();
    }
}
