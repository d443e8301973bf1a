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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.model.PayInputResultInfo;
import com.elterix.transit.model.RealNameVerifyInfo;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.DeleteCardApi;
import com.elterix.transit.oem.card.IssueCardApi;
import com.elterix.transit.oem.card.QueryCardApi;
import com.elterix.transit.oem.card.RechargeApi;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.AppUIConfigList;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.TransitActivity;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.card.recharge.RechargeFragment;
import com.elterix.transit.ui.card.refund.RefundViewModel;
import com.elterix.transit.ui.order.OrderViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ui.card.dialog.InputIdentityDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

        Transit.setAccount("13800000000", ""); // as the host's MeFragmentBase does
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

    /**
     * Top-up: the page lists the configured amounts (keypad closed); a preset amount goes on to payment with the amount
     * kept, where the configured channels are listed; one that would pass the balance cap stays with a toast.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen, tall enough for the payment page's rows
    public void rechargePresetWithinTheBalanceCapGoesToPayment() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(appUiConfig());
        card.getCardConfigInfo().setValue(cardConfig(4000));
        NavController nav = nav(activity);
        nav.navigate(R.id.RechargeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("￥50", "￥100", ""), rows(activity.findViewById(R.id.recyclerView), R.id.tvMoney));
        assertFalse(activity.findViewById(R.id.includeInputNumber).isShown());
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
        assertEquals(Arrays.asList("支付宝", "微信支付", "银联支付"), rows(activity.findViewById(R.id.recyclerview), R.id.payLabel));
    }

    /** Top-up of a typed amount sent without the keypad's confirm: the amount is checked and kept whole. */
    @Test
    public void rechargeTypedAmountWithoutConfirmKeepsEveryDigit() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(appUiConfig());
        card.getCardConfigInfo().setValue(cardConfig(8000));
        NavController nav = nav(activity);
        nav.navigate(R.id.RechargeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RechargeFragment page = (RechargeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        page.onClickNumber(2);
        page.onClickNumber(5);
        activity.findViewById(R.id.tvRecharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.PaymentFragment, nav.getCurrentDestination().getId());
        assertEquals("25.00", new ViewModelProvider(activity).get(OrderViewModel.class).getAmount());
    }

    /**
     * Issue: the page lists the configured opening amounts (keypad closed); nothing is asked before the
     * agreement is ticked; once ticked, the issue check meets no wallet and says so.
     */
    @Test
    public void issueWaitsForTheAgreementThenAsksTheWallet() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(appUiConfig());
        card.getCardConfigInfo().setValue(cardConfig(8000));
        nav(activity).navigate(R.id.NoCardFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("￥30", "￥50", ""), rows(activity.findViewById(R.id.recyclerView), R.id.tvMoney));
        assertFalse(activity.findViewById(R.id.includeInputNumber).isShown());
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

    /** FAQ: the configured questions are listed, and a tap on one opens its answer. */
    @Test
    public void faqListsTheConfiguredQuestionsAndATapOpensTheAnswer() throws Exception {
        TransitActivity activity = openCardUi();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(appUiConfig());
        card.getCardConfigInfo().setValue(cardConfig(8000));
        nav(activity).navigate(R.id.action_to_faq);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("怎样充值？", "怎样退卡？"), rows(list, R.id.tvTitle));
        assertFalse(list.getChildAt(1).findViewById(R.id.tvContent).isShown());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView answer = list.getChildAt(1).findViewById(R.id.tvContent);
        assertTrue(answer.isShown());
        assertEquals("在退卡页提交。", answer.getText().toString());
    }

    /** 意见反馈 on the card home opens the categories; from there the form (with the category), the history and, on Xiaomi, the repair entry. */
    @Test
    public void feedbackOpensTheCategoriesThenFormHistoryAndRepair() throws Exception {
        TransitActivity activity = openCardUi();
        NavController nav = nav(activity);
        nav.popBackStack(R.id.CardFragment, false);
        shadowOf(Looper.getMainLooper()).idle();
        CardViewModel card = new ViewModelProvider(activity).get(CardViewModel.class);
        card.getAppUIConfigInfo().setValue(appUiConfig());
        card.getCardConfigInfo().setValue(cardConfig(8000));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView functions = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("意见反馈"), rows(functions, R.id.tvName));
        functions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FeedbackCategoryFragment, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.btnReportRecharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FeedbackFragment, nav.getCurrentDestination().getId());
        assertEquals(1, nav.getCurrentBackStackEntry().getArguments().getInt("argument_category"));
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.menu_action_history);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FeedbackListFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBuild.setManufacturer("Xiaomi");
        try {
            activity.findViewById(R.id.btnReportMaintenance).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.MaintenanceFragment, nav.getCurrentDestination().getId());
        } finally {
            TransitServiceLoader.instance.oemService = null; // the wallet client is chosen once per maker
        }
    }

    /** The card configuration as its request (/v1/getSdkCardUIConfig) returns it. */
    private static CardConfigInfo cardConfig(int maximumBalance) {
        TransitResult<CardConfigInfo> reply = new Gson().fromJson("{code:'0',message:'成功',data:{picUrl:'',appCodeName:'交通卡',"
                + "rechargeAmounts:'5000,10000',openCardRechargeAmount:'3000,5000',minimumSingleAmount:100,maximumSingleAmount:50000,"
                + "maximumBalance:" + maximumBalance + ",useHelpList:[{issue:'怎样充值？',reply:'在充值页选金额。'},"
                + "{issue:'怎样退卡？',reply:'在退卡页提交。'}]}}", new TypeToken<TransitResult<CardConfigInfo>>() { }.getType());
        return reply.getData();
    }

    /** The app UI configuration as its request (/v1/getSdkAppUIConfigNew) returns it, for the card's sub-type. */
    private static AppUIConfigInfo appUiConfig() {
        TransitResult<TransitResultList<AppUIConfigList>> reply = new Gson().fromJson("{code:'0',message:'成功',data:{list:[{cardSubType:'"
                + CardSubType.CCard.getCardType() + "',appInfo:{payChannel:['Alipay','WeChatPay','Unionpay'],"
                + "homeIcon:[{name:'意见反馈',type:'feedback'}]}}]}}",
                new TypeToken<TransitResult<TransitResultList<AppUIConfigList>>>() { }.getType());
        return reply.getData().getList().get(0).getAppInfo();
    }

    /** The texts a list shows in its rows' view textId. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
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

    /** Real-name check before a refund: a failed check reaches the check's observers, and the user may check again. */
    @Test
    public void failedRealNameCheckIsReportedAndMayBeRetried() throws Exception {
        RefundViewModel refund = new RefundViewModel();
        refund.getPayInputResult().setValue(new Gson().fromJson("{authData:'auth',verifyId:'v1'}", PayInputResultInfo.class));
        List<RealNameVerifyInfo> checks = new ArrayList<>();
        refund.getRealNameVerifyInfo().observeForever(checks::add);
        for (int attempt = 1; attempt <= 2; attempt++) {
            refund.realNameVerify(CardSubType.CCard, "code");
            for (int i = 0; i < 250 && Boolean.TRUE.equals(refund.getLoading().getValue()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                TimeUnit.MILLISECONDS.sleep(20);
            }
            assertEquals(Arrays.asList(new RealNameVerifyInfo[attempt]), checks);
        }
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
