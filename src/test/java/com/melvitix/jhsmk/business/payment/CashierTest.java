package com.melvitix.jhsmk.business.payment;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belnovan.jinhua.app.business.setting.ResetTradePwdActivity_;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;

import app.common.ToastHelper;
import app.manager.ActivityStack;
import app.dialog.PayPasswordDialog;

import app.nfc.recharge.NfcRechargeFragmentImpl;
import app.payment.flow.PayResultCallback;
import app.payment.flow.PaymentDialogCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;
import stub.server.ServerState;
import stub.server.ServerState.PayOrder;

/**
 * The cashier PaymentOperateActivity_, opened the way the chip top-up opens it: its recharge button creates the order
 * (recharge/create) and PrepayCallback starts the cashier with the prepay.
 */
public class CashierTest extends AppTests {

    private static final String CARD_NO = "33203210000000000001";
    private static final String ACCOUNT_CARD = "3307000000000009"; // the user's other card, 50.00 on its account

    /**
     * Signed in as the seeded user, as NfcReadTest does; the chip's card is the user's with nothing unposted (so no
     * transfer is offered), and another card of the user's has 50.00 on its account.
     */
    @Before
    public void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AppTests.signIn(server, "13800000000");
        SimulatedCityCard.current = new SimulatedCityCard();
        ActivityStack.instance.activities.clear(); // screens of earlier tests
        server.state().cards.get(CARD_NO).pending = 0;
        server.state().addCard(ACCOUNT_CARD, "\u5f20\u4e09", "330702199001011237", "13800000000").pending = 5000;
    }

    /**
     * The card account pays with the trade password: the cashier shows the order and the user's cards, the chosen card
     * and confirm open the password dialog, the payment is accepted and the result page sees the order paid.
     */
    @Test
    public void cardAccountPaysTheTopUpOrder() throws Exception {
        PaymentOperateActivity_ cashier = openCashier("10");
        assertEquals("10.00", cashier.amountText.getText().toString());
        PayPasswordDialog dialog = confirmWithCard(cashier, ACCOUNT_CARD);
        payAsTheDialog(dialog, "123456");

        PaymentQueryResultActivity_ result = Robolectric.buildActivity(PaymentQueryResultActivity_.class,
                started(PaymentQueryResultActivity_.class)).setup().get();
        assertTrue(cashier.isFinishing());
        waitFor(result::isFinishing); // status 30: the cashier is done
        PayOrder order = server.state().payOrders.get(cashier.orderNo);
        assertEquals("30", order.status);
        assertEquals(5000 - 1000, server.state().cards.get(ACCOUNT_CARD).pending);
        assertEquals("paid", server.state().loads.get(order.loadId).status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A wrong trade password is refused: the cashier stays open and the order is not paid. */
    @Test
    public void wrongTradePasswordIsRefused() throws Exception {
        PaymentOperateActivity_ cashier = openCashier("10");
        PayPasswordDialog dialog = confirmWithCard(cashier, ACCOUNT_CARD);
        ToastHelper.toast = null;
        payAsTheDialog(dialog, "654321");
        waitFor(() -> ToastHelper.toast != null);
        assertEquals("\u4ea4\u6613\u5bc6\u7801\u9519\u8bef" /* trade password wrong */, ((TextView) ToastHelper.toast.getView().findViewById(R.id.title_tv)).getText().toString());
        assertFalse(cashier.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(5000, server.state().cards.get(ACCOUNT_CARD).pending);
    }

    /**
     * The older build's ResetTradePwdActivity_, started by its intent (nothing opens it), resets the trade password: the
     * code (type 07) goes to the user's phone, a wrong one is refused, the right one sets the new password, which then
     * pays. Its onCreate throws where its numeric-only secure keyboards are built (a hidden blank, see
     * AppTests.startPastNumericKeyboard), after the views and buttons are bound; the confirm button reads both passwords
     * from them, so the reset goes on with their cipher text as the button sends it.
     */
    @Test
    public void resetTradePasswordPays() throws Exception {
        ServerState.User user = server.state().userByPhone("13800000000");
        ResetTradePwdActivity_ reset = AppTests.startPastNumericKeyboard(ResetTradePwdActivity_.class);
        reset.et_city_no.setText(CARD_NO);
        reset.retrieve_sms_call.performClick();
        waitFor(() -> "07".equals(server.state().outbox.get(server.state().outbox.size() - 1).type));
        String code = server.state().lastSmsCode(user.phone);
        String password = Base64.encodeToString("654321".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        reset.et_sms_code.setText(code.equals("000000") ? "111111" : "000000");
        ToastHelper.toast = null;
        reset.resetTradePassword(password, password);
        waitFor(() -> ToastHelper.toast != null);
        assertEquals("\u9a8c\u8bc1\u7801\u9519\u8bef" /* wrong code */, ((TextView) ToastHelper.toast.getView().findViewById(R.id.title_tv)).getText().toString());
        assertFalse(reset.isFinishing());
        assertEquals("MTIzNDU2", user.tradePassword);

        reset.et_sms_code.setText(code);
        reset.resetTradePassword(password, password);
        waitFor(reset::isFinishing);
        PaymentOperateActivity_ cashier = openCashier("10");
        payAsTheDialog(confirmWithCard(cashier, ACCOUNT_CARD), "654321");
        started(PaymentQueryResultActivity_.class);
        assertEquals("30", server.state().payOrders.get(cashier.orderNo).status);
    }

    /** Alipay's stand-in answers unpaid (the user left its cashier): no result page, and the top-up is not paid. */
    @Test
    public void unpaidAlipayLeavesTheOrderUnpaid() throws Exception {
        PaymentOperateActivity_ cashier = openCashier("10");
        cashier.alipayLayout.performClick();
        cashier.findViewById(R.id.confirm_payment).performClick();
        PayOrder order = server.state().payOrders.get(cashier.orderNo);
        waitFor(() -> "ALIPAY".equals(order.paymentMethod));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cashier.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("20", order.status);
        assertEquals("created", server.state().loads.get(order.loadId).status);
    }

    /** An order closed at the server while the cashier is open (its time ran out) is not paid: the failure page says so. */
    @Test
    public void closedOrderShowsTheFailurePage() throws Exception {
        PaymentOperateActivity_ cashier = openCashier("10");
        server.state().payOrders.get(cashier.orderNo).status = "99";
        cashier.findViewById(R.id.confirm_payment).performClick();
        PaymentFailActivity_ fail = Robolectric.buildActivity(PaymentFailActivity_.class, started(PaymentFailActivity_.class)).setup().get();
        assertTrue(cashier.isFinishing());
        assertEquals("\u539f\u56e0\uff1a\u652f\u4ed8\u8ba2\u5355\u5df2\u5173\u95ed" /* reason: order closed */, fail.reasonText.getText().toString());
        assertEquals("created", server.state().loads.get(server.state().payOrders.get(cashier.orderNo).loadId).status);
    }

    /** Picks the card in the cashier's list and confirms: the order's md5 is fetched and the password dialog opens. */
    private static PayPasswordDialog confirmWithCard(PaymentOperateActivity_ cashier, String cardNo) throws Exception {
        int position = 0;
        while (!cashier.cardItems.get(position).getCardNo().equals(cardNo)) {
            position++;
        }
        cashier.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cashier.recyclerView.layout(0, 0, 1080, 1920);
        cashier.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_root).performClick();
        assertEquals("SELF_ACCOUNT", cashier.paymentMethod);
        cashier.findViewById(R.id.confirm_payment).performClick();
        PayPasswordDialog[] dialog = new PayPasswordDialog[1];
        waitFor(() -> {
            idleThroughKeyboard();
            dialog[0] = (PayPasswordDialog) cashier.getSupportFragmentManager().findFragmentByTag("dialog_tip");
            return dialog[0] != null && dialog[0].listener != null;
        });
        idleThroughKeyboard();
        return dialog[0];
    }

    /** Runs the main looper past the dialog's keyboard set-up, which throws (see payAsTheDialog). */
    private static void idleThroughKeyboard() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } catch (RuntimeException keyboardViewsNotFound) {
            // the dialog stays open without its keyboard
        }
    }

    /**
     * The dialog's numeric-only secure keyboard throws while it is set up: it blanks its number page's alphabet key,
     * which it looks up by id under a hidden blank resource type (SdkUtils.getStringResId) and does not find; so its
     * sure button can't read a password. The payment goes out as that button
     * sends it, from the dialog's bound listener (the cashier and the order's md5) to its PayResultCallback, with the
     * keyboard's cipher text (PasswordKeyboard.getCipherText: Base64 of the digits).
     */
    private static void payAsTheDialog(PayPasswordDialog dialog, String password) {
        assertNull(dialog.passwordHelper);
        PaymentDialogCallback listener = (PaymentDialogCallback) dialog.listener;
        JSONObject params = new JSONObject();
        params.put("orderNo", listener.activity.orderNo);
        params.put("paymentMethod", "SELF_ACCOUNT");
        params.put("cardNo", listener.activity.selectedCard.getCardNo());
        params.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        params.put("md5", listener.inputTime);
        PayAPIClient.getInstance().postRequest("/v1/order/pay", params, new PayResultCallback(listener.activity), true);
    }

    /** Taps the card on the top-up screen, enters the amount and presses recharge; returns the cashier it opens. */
    private static PaymentOperateActivity_ openCashier(String yuan) throws Exception {
        ActivityController<NFCLauncherActivity_> nfc = Robolectric.buildActivity(NFCLauncherActivity_.class).create();
        shadowOf(nfc.get().nfcAdapter).setEnabled(true);
        nfc.start().postCreate(null).resume().visible();
        NFCLauncherActivity_ launcher = nfc.get();
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag()));
        waitFor(() -> launcher.viewModel.availableBalance.getValue() != null);
        waitFor(() -> launcher.readFragment.cardInfo != null);
        launcher.readFragment.getView().findViewById(R.id.btn_recharge).performClick(); // grey list, then step 2
        NfcRechargeFragmentImpl topUp = (NfcRechargeFragmentImpl) launcher.topupFragment;
        waitFor(() -> launcher.step == 2 && !topUp.balance.isEmpty());
        topUp.amountInput.setText(yuan);
        topUp.getView().findViewById(R.id.btn_recharge).performClick();
        PaymentOperateActivity_ cashier = Robolectric.buildActivity(PaymentOperateActivity_.class, started(PaymentOperateActivity_.class)).setup().get();
        waitFor(() -> cashier.cardAdapter != null);
        return cashier;
    }

    /** The next screen started, once it is of the given class. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
