package com.elterix.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.DeleteCardApi;
import com.elterix.transit.oem.card.IssueCardApi;
import com.elterix.transit.oem.card.QueryCardApi;
import com.elterix.transit.oem.card.RechargeApi;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.TransitActivity;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.order.OrderViewModel;
import com.google.gson.Gson;
import com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The transit-card module: opening its UI from the host, its screens, and the rules its orders rest on. */
@RunWith(RobolectricTestRunner.class)
public class TransitTest {

    @Before
    public void initSdk() {
        TransitUI.init(new TransitConfiguration.Builder(RuntimeEnvironment.getApplication())
                .appId("app").appKey("key").appCode("code").appSecret("secret").build());
    }

    /** Host tile → TransitUI.pop: the host login screen while nobody is signed in, the card UI (CCard) after. */
    @Test
    public void popOpensLoginUntilSignedInThenTheCardUi() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransitUI.logout();
        TransitUI.pop(host, HostLogin.class);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HostLogin.class.getName(), next.getComponent().getClassName());

        Transit.setAccount("13800000000", ""); // as the host's MineFragment2 does
        TransitUI.pop(host, HostLogin.class);
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(TransitActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("TransitActivity is declared", host.getPackageManager().resolveActivity(next, 0));
        assertEquals(CardSubType.CCard, next.getSerializableExtra("cardSubType"));
        // A screen of the card UI that needs sign-in hands off to the host login screen, for a result.
        FragmentActivity ui = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment screen = new androidx.fragment.app.Fragment();
        ui.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        TransitUI.getLoginCallback().login(screen, TransitUI.REQUEST_CODE_SIGN_IN_TO_RECHARGE);
        assertEquals(HostLogin.class.getName(),
                shadowOf(ui).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Whether the card UI may open: on Xiaomi only the wallet's service codes 0/312/310/234/226; other known makers always; unknown ones never. */
    @Test
    public void serviceAvailabilityFollowsTheMaker() {
        assertFalse(new Status(0, "").isServiceAvailable());
        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(new Status(312, "").isServiceAvailable());
        assertFalse(new Status(1, "").isServiceAvailable());
        ShadowBuild.setManufacturer("realme");
        assertTrue(new Status(1, "").isServiceAvailable());
    }

    /** Card operations through the phone wallet (Xiaomi's, simulated): no card → issue → read → top-up → return the card. */
    @Test
    public void walletCardLifecycleOnAXiaomiPhone() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        AppInfo app = new AppInfo();
        try {
            assertEquals(10062, walletError(() -> QueryCardApi.queryCardInfo(app, null)));
            assertTrue(IssueCardApi.issueCard(app, "order-1", null));
            Card card = QueryCardApi.queryCardInfo(app, null);
            assertEquals("3100000000000001", card.getCardNo());
            assertEquals(0, card.getBalance());
            assertTrue(RechargeApi.rechargeCard(app, "order-2", null));
            assertTrue(DeleteCardApi.deleteCard(app, "user", "", card.getLogicCardNo(), null));
            assertEquals(10062, walletError(() -> QueryCardApi.queryCardInfo(app, null)));
        } finally {
            TransitServiceLoader.instance.oemService = null; // the wallet client is chosen once per maker
        }
    }

    interface WalletCall { Object run() throws Throwable; }

    private static int walletError(WalletCall call) {
        try {
            call.run();
        } catch (Throwable e) {
            return ((TransitException) e).getCode();
        }
        throw new AssertionError("no error");
    }

    /** The card UI opens on the card home page, which finds no phone-wallet service here and turns to the device tips page. */
    @Test
    public void cardHomeOnAPhoneWithoutWalletShowsTheDeviceTips() throws Exception {
        TransitActivity activity = openCardUi();
        assertEquals(CardSubType.CCard, activity.getCardSubType());
        NavController nav = nav(activity);
        assertEquals(R.id.CardErrorTipsFragment, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(activity.getString(R.string.transit_sdk_label_unsupported_devices), args.getString("tips"));
        assertEquals(1, args.getInt("errorType"));
    }

    /** Top-up: a preset amount goes on to payment with the amount kept; one that would pass the balance cap stays with a toast. */
    @Test
    public void rechargePresetWithinTheBalanceCapGoesToPayment() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(new AppUIConfigInfo());
        card.getCardConfigInfo().setValue(cardConfig(4000));
        NavController nav = nav(activity);
        nav.navigate(R.id.RechargeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvRecharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.RechargeFragment, nav.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.transit_sdk_label_type_max_mum_balance, "40.00"),
                ShadowToast.getTextOfLatestToast());

        card.getCardConfigInfo().setValue(cardConfig(8000));
        activity.findViewById(R.id.tvRecharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.PaymentFragment, nav.getCurrentDestination().getId());
        assertEquals("50.00", new ViewModelProvider(activity).get(OrderViewModel.class).getAmount());
    }

    /** Issue: nothing is asked before the agreement is ticked; once ticked, the issue check meets no wallet and says so. */
    @Test
    public void issueWaitsForTheAgreementThenAsksTheWallet() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(new AppUIConfigInfo());
        card.getCardConfigInfo().setValue(cardConfig(8000));
        nav(activity).navigate(R.id.NoCardFragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请阅读并同意开卡服务协议", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ivCheck).performClick();
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("30.00", new ViewModelProvider(activity).get(OrderViewModel.class).getAmount());
        for (int i = 0; i < 250 && "请阅读并同意开卡服务协议".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(20);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不支持的设备"));
        assertEquals(R.id.NoCardFragment, nav(activity).getCurrentDestination().getId());
    }

    private static CardConfigInfo cardConfig(int maximumBalance) {
        return new Gson().fromJson("{picUrl:'',rechargeAmounts:'5000,10000',openCardRechargeAmount:'3000,5000',minimumSingleAmount:100,"
                + "maximumSingleAmount:50000,maximumBalance:" + maximumBalance + "}", CardConfigInfo.class);
    }

    private static NavController nav(TransitActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment));
    }

    /** Opens the card UI as TransitUI does for a signed-in user and waits for the card home page to settle. */
    private static TransitActivity openCardUi() throws InterruptedException {
        TransitUI.login("13800000000", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransitActivity.class)
                .putExtra("cardSubType", CardSubType.CCard);
        TransitActivity activity = Robolectric.buildActivity(TransitActivity.class, intent).setup().get();
        NavController nav = nav(activity);
        for (int i = 0; i < 250 && nav.getCurrentDestination().getId() == R.id.CardFragment; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(20);
        }
        return activity;
    }

    /** Orders are refused before any network call when the amount is empty or not plain digits; so is an empty business id. */
    @Test
    public void ordersAndIssueRejectBadInputBeforeTheNetwork() throws Exception {
        assertEquals(10003, errorOf(cb -> Transit.createRechargeOrder(com.elterix.transit.model.Order.Payment.Alipay, "", CardSubType.CCard, cb)));
        assertEquals(10002, errorOf(cb -> Transit.createIssueCardOrder(com.elterix.transit.model.Order.Payment.Alipay, "1.00", CardSubType.CCard, cb)));
        assertEquals(10003, errorOf(cb -> Transit.issueCard("", cb)));
    }

    /** Real-name input: name, then id presence, then the 18-digit id checksum; only a valid pair reaches the callback. */
    @Test
    public void identityDialogChecksTheIdChecksum() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Map<String, String>> got = new AtomicReference<>();
        InputIdentityDialogFragment dialog = InputIdentityDialogFragment.newInstance(got::set);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = dialog.getView().findViewById(R.id.etName);
        EditText id = dialog.getView().findViewById(R.id.etId);

        View confirm = dialog.getView().findViewById(R.id.tvConfirm);
        confirm.performClick();
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        id.setText("110105194912310021");
        confirm.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(got.get());

        id.setText("11010519491231002x");
        confirm.performClick();
        assertEquals("张三", got.get().get("name"));
        assertEquals("11010519491231002x", got.get().get("id"));
    }

    /** The host login screen (the app passes its LoginActivity_, not yet built). */
    public static class HostLogin extends Activity { }

    @SuppressWarnings("rawtypes")
    interface Call { void run(TransitCallback cb); }

    @SuppressWarnings("unchecked")
    private static int errorOf(Call call) throws Exception {
        AtomicReference<TransitException> error = new AtomicReference<>();
        call.run(new TransitCallback<Object>() {
            @Override public void onSuccess(Object t) { }
            @Override public void onError(TransitException e) { error.set(e); }
        });
        for (int i = 0; i < 250 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(20);
        }
        return error.get().getCode();
    }
}
