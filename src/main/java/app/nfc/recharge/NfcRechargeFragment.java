/*
 * Base recharge screen: it creates the view model, registers observers on its LiveData, and keeps
 * the card and order details as public fields that observers and callbacks read and write. The
 * recharge for pending grey records runs as a chain. checkGreyListThenRecharge fetches the grey
 * list, re-reads the card and calls submitGreyTrades. PartlyGreyCallback handles that reply and
 * calls queryRechargeOrder, and RechargeQueryCallback handles the order. Every outcome ends in
 * showFailure or showSuccess, which open the result activity and finish the NFC launcher activity.
 */
package app.nfc.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import app.common.DialogUtil;
import app.manager.ActivityStack;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.login.ui.CancellableFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CardInfoItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;
import com.melvitix.jhsmk.business.nfc.NFCRechargeFailActivity_;
import com.melvitix.jhsmk.business.nfc.NFCRechargeSuccessActivity_;
import com.melvitix.jhsmk.widget.EditTextField;

import java.util.List;

import okio.ByteString;

@SuppressLint("NonConstantResourceId")
public class NfcRechargeFragment extends CancellableFragment {
    public static final int ZERO_INDEX = 0;

    // 用户余额
    public String balance = "";

    // 卡号
    public String cardNo = "";

    public String remark = "";

    // 充值金额
    public String amountText = "";

    // 充值订单编号
    public String orderNo = "";

    // 操作失败原因
    public String failReason = "";

    // 充值后的余额
    public String balanceAfter = "";

    public boolean pendingWrite = false;

    public boolean clickEnabled = true;

    /**
     * Time in ms of the last accepted recharge click, used by the subclass button handler to
     * ignore clicks less than 2000 ms apart; starting at 0 lets the first click pass.
     */
    public long lastClickTime = 0L;

    public TextView balanceText;

    public TextView cardNoText;

    public TextView cardNameText;
    public TextView amount20View;
    public TextView amount50View;
    public TextView amount100View;
    public EditTextField amountInput;
    /**
     * Card details read before recharge; the grey check compares its card number with the card now
     * on the reader, and the order request takes its card type.
     */
    public CardInfoItem cardInfo;
    public NfcRechargeViewModel viewModel;

    @Override
    public ViewModel createDataSource() {
        // Each observer below is registered with this fragment as lifecycle owner, so LiveData
        // delivers values only while the fragment is started, and removes the observers when the
        // fragment is destroyed.
        viewModel = AppUtils.getActivityViewModel(getNfcActivity(), NfcRechargeViewModel.class);
        viewModel.cardInfoCache.observe(this, new TopUpCardInfoObserver(this));
        viewModel.prepay.observe(this, new ReadyFlagObserver(this));
        viewModel.paidStatus.observe(this, new UnfinishedOrderObserver(this));
        viewModel.writeSuccess.observe(this, new CardWriteResultObserver(this));
        viewModel.macInfo.observe(this, new WriteCardObserver(this));
        viewModel.cardNoCache.observe(this, new CardReadObserver(this));
        viewModel.rechargeError.observe(this, new ErrorMessageObserver(this));
        return viewModel;
    }

    public final NFCLauncherActivity getNfcActivity() {
        return (NFCLauncherActivity) requireActivity();
    }

    /**
     * Shows the loading dialog and asks the server for this card's grey records with status "0". A
     * recharge is attempted only if the list is non-empty, the card can still be read and its
     * number matches cardInfo. Each failure goes through the callback's onFailure, which dismisses
     * the dialog and opens the fail page.
     */
    public final void checkGreyListThenRecharge() {
        DialogUtil.showDialogDelayed(requireActivity(), false);
        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);
        params.put("status", "0");
        APIClient.getInstance().httpGet("/trade/grey/list", params, new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                DialogUtil.dismissDialogDelayed();
                showFailure(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    List<JSONObject> greyList = JSON.parseArray(result, JSONObject.class);
                    // An empty grey list stops the flow: there is nothing to process.
                    if (greyList.size() > 0) {
                        if (getNfcActivity().readCardInfo()) {
                            // 校验是不是同一张卡
                            if (cardInfo.getCardNo().equals(getNfcActivity().getCardNo())) {
                                String greyCardNo = getNfcActivity().getGreyCardNo();
                                // Block read with amount 0 just to get the counter in bytes 4–5,
                                // parsed as hex; for example bytes 0x00 0x2A give "002a", which is
                                // 42.
                                ByteString b = getNfcActivity().readBlock(0);
                                if (b != null) {
                                    submitGreyTrades(NfcRechargeFragment.this, cardInfo.getCardNo(), greyCardNo, Integer.parseInt(b.substring(4, 6).hex(), 16));
                                } else {
                                    // This onFailure is the anonymous callback's own method, so
                                    // card errors found here take the same dismiss-and-fail path
                                    // as a network error.
                                    onFailure("卡片断开，充值失败");
                                }
                            } else {
                                onFailure("两张卡片不一样，充值失败");
                            }
                        } else {
                            onFailure("卡片断开，充值失败");
                        }
                    } else {
                        onFailure("灰记录为空，充值失败");
                    }
                } catch (Exception e) {
                    // Any exception, from parsing or from card access, ends the flow with its
                    // message as the fail reason.
                    onFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * greyCardNo holds the grey trades as JSON array text, which is parsed and sent as tradeList.
     * The processPartly reply goes to PartlyGreyCallback, which continues the chain.
     */
    public static void submitGreyTrades(NfcRechargeFragment fragment, String cardNo, String greyCardNo, int cardDealCount) {
        JSONObject params = new JSONObject();
        params.put("cardNo", cardNo);
        params.put("tradeList", JSON.parseArray(greyCardNo));
        params.put("cardDealCount", cardDealCount);
        APIClient.getInstance().httpPost("/trade/grey/processPartly", params, new PartlyGreyCallback(fragment), true);
    }

    /**
     * Fetches the recharge order by dealNo. partlyAmt goes to RechargeQueryCallback, which checks
     * it against the entered amount before any write.
     */
    public static void queryRechargeOrder(NfcRechargeFragment fragment, String dealNo, int partlyAmt) {
        JSONObject params = new JSONObject();
        String orgId = "1001";
        params.put("orgId", orgId);
        params.put("rechargeId", dealNo);
        JSON.toJSONString(params);
        APIClient.getInstance().httpGet("/trade/recharge/get", params, new RechargeQueryCallback(fragment, dealNo, partlyAmt));
    }

    /**
     * Callers set amountText first, because it is copied into the input box after the highlight
     * moves to the chosen preset.
     */
    public final void selectAmountView(TextView textView) {
        // 先全部恢复未选中
        amount20View.setBackgroundResource(R.drawable.nfc_recharge_normal);
        amount50View.setBackgroundResource(R.drawable.nfc_recharge_normal);
        amount100View.setBackgroundResource(R.drawable.nfc_recharge_normal);
        amount20View.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2FB6A2));
        amount50View.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2FB6A2));
        amount100View.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2FB6A2));
        // 设置选中的金额
        textView.setBackgroundResource(R.drawable.nfc_recharge_selected);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        // 将金额填入到输入框内
        amountInput.setText(amountText);
    }

    /**
     * The fail page gets orderNo, cardNo and the reason. CLEAR_TOP is set and the launcher
     * activity is finished, so the user cannot go back into the half-done recharge.
     */
    public void showFailure(String reason) {
        DialogUtil.dismissDialogDelayed();
        failReason = reason;
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("cardNo", cardNo);
        bundle.putString("failReason", failReason);
        AppUtils.startActivityWithFlags(NFCRechargeFailActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 当前activity销毁
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }

    /**
     * rechargeAmt is amountText as entered, in yuan; balance is whatever balanceAfter holds when
     * this runs.
     */
    public void showSuccess() {
        DialogUtil.dismissDialogDelayed();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("cardNo", cardNo);
        bundle.putString("rechargeAmt", amountText);
        bundle.putString("balance", balanceAfter);
        AppUtils.startActivityWithFlags(NFCRechargeSuccessActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 当前activity销毁
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }
}
