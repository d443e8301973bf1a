/*
 * Holds the state and navigation of the NFC recharge flow: view references that a subclass fills,
 * card and order data, and flags shared with the observers and callbacks in this package.
 * createDataSource binds the view model and attaches one observer to each of its LiveData values.
 * The callbacks then move through grey-record processing, order lookup and card writing. The flow
 * ends in navigateToFailure or navigateToSuccess, which open the result activity and finish the
 * launcher activity.
 */
package app.nfc.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CardInfoItem;
import com.melvitix.jhsmk.bean.NFCPartlyItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;
import com.melvitix.jhsmk.business.nfc.NFCRechargeFailActivity_;
import com.melvitix.jhsmk.business.nfc.NFCRechargeSuccessActivity_;

import java.util.Objects;

import app.common.DialogUtil;
import app.dialog.CustomConfirmDialog;
import app.login.ui.CancellableFragment;
import app.manager.ActivityStack;
import app.pool.AppUtils;

/* Activity下的页面基类,根据业务规则,书写各种业务处理代码 */
@SuppressLint("NonConstantResourceId")
public class NfcRechargeFragmentBase extends CancellableFragment {
    /**
     * Always 0, set in the static initializer below.
     */
    public static final int placeholder;

    public TextView balanceView;
    public TextView cardNoView;
    public TextView cardNameView;
    public LinearLayout yearCheckLayout;
    public TextView regionView;
    public TextView busTypeView;
    public TextView hlhtView;
    public TextView validityView;
    public TextView yearCheckTimeView;

    /**
     * Read without null checks by the click listener and the callbacks, so it must be set before
     * the recharge button is used.
     */
    public CardInfoItem cardInfo;
    public NFCPartlyItem nfcPartlyItem;
    public NfcRechargeViewModel viewModel;
    /**
     * Converted with yuanToCent, then compared with the order amount in TradeOrderCallback and
     * passed to readBlock and swapMac.
     */
    public String rechargeAmount = "";
    /**
     * Set by navigateToFailure and by the refund choice in RechargeDialogListener.
     */
    public String failReason = "";
    /**
     * cardNo and dealNo are filled from the partly-recharge response; until then the result pages
     * receive empty strings for them.
     */
    public String cardNo = "";
    public String dealNo = "";
    public String balance = "";
    public boolean rechargeCancelled = false;
    public CustomConfirmDialog confirmDialog = null;
    /**
     * Starts true and is cleared by WriteStartObserver before a write, so a second MAC delivery is
     * reported as a failure instead of writing again.
     */
    public boolean writeReady = true;
    /**
     * Millisecond time of the last accepted recharge click, used for the 2-second debounce in the
     * view subclass.
     */
    public long lastClickTime = 0L;

    static {
        placeholder = 0;
    }

    /**
     * 提交灰记录处理请求
     */
    public static void processPartlyRecharge(NfcRechargeFragmentBase fragment, String cardNo, String tradeList, int dealCount) {
        // Sends cardNo, the grey records parsed back into a JSON array, and the deal count to the
        // partly-processing endpoint, and RechargeOrderCallback receives the reply. A tradeList
        // that is not valid JSON array text makes JSON.parseArray throw before any request is
        // sent.
        Objects.requireNonNull(fragment);
        JSONObject requestJson = new JSONObject();
        requestJson.put("cardNo", cardNo);
        requestJson.put("tradeList", JSON.parseArray(tradeList));
        requestJson.put("cardDealCount", Integer.valueOf(dealCount));
        APIClient.getInstance().httpPost("/trade/grey/processPartly", requestJson, new RechargeOrderCallback(fragment), true);
    }

    @Override
    public androidx.lifecycle.ViewModel createDataSource() {
        // The view model is fetched for the launcher activity, while each observer below is tied
        // to this fragment's lifecycle.
        NfcRechargeViewModel viewModel1 = AppUtils.getActivityViewModel(getLauncherActivity(), NfcRechargeViewModel.class);
        this.viewModel = viewModel1;
        viewModel1.cardInfoResult.observe(this, new CardInfoObserver(this));
        this.viewModel.greyListPresent.observe(this, new CardProcessObserver(this));
        this.viewModel.partlyItem.observe(this, new PartlyItemObserver(this));
        this.viewModel.paidStatusCity.observe(this, new OrderStatusObserver(this));
        this.viewModel.writeSuccessCity.observe(this, new RechargeStartObserver(this));
        this.viewModel.macInfoCity.observe(this, new WriteStartObserver(this));            // MAC信息, 开始写卡
        this.viewModel.balanceCache.observe(this, new WriteResultObserver(this));
        return this.viewModel;
    }

    public final NFCLauncherActivity getLauncherActivity() {
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails if the host is another activity type.
        return (NFCLauncherActivity) requireActivity();
    }

    public final void resetToCardStep() {
        // Returns the launcher to step 2 and posts cardInfo again so that observers of
        // cardInfoCache redraw the card; postValue delivers later on the main thread.
        getLauncherActivity().switchStep(2);
        this.viewModel.cardInfoCache.postValue(this.cardInfo);
    }

    public void navigateToFailure(String str) {
        // Failure can come before RechargeOrderCallback fills dealNo and cardNo, in which case the
        // page receives empty strings for them.
        DialogUtil.dismissDialogDelayed();
        this.failReason = str;
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", this.dealNo);
        bundle.putString("cardNo", this.cardNo);
        bundle.putString("failReason", str);
        AppUtils.startActivityWithFlags(NFCRechargeFailActivity_.class, bundle, 67108864);
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }

    public void navigateToSuccess() {
        // Follows the same pattern as the failure path, also passing the amount and this
        // fragment's balance field.
        DialogUtil.dismissDialogDelayed();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", this.dealNo);
        bundle.putString("cardNo", this.cardNo);
        bundle.putString("rechargeAmt", this.rechargeAmount);
        bundle.putString("balance", this.balance);
        AppUtils.startActivityWithFlags(NFCRechargeSuccessActivity_.class, bundle, 67108864);
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }
}
