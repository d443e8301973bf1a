/*
 * Runs the card-to-card transfer step of the NFC recharge flow. The recharge button calls submit,
 * which checks the card, reads a block for the amount and asks the view model for a grey-list
 * query. The observers set up in createDataSource then react to the view model's LiveData:
 * StartTransferObserver calls startTransfer, and TransferWriteResultObserver fills in newBalance,
 * written and failReason. The flow ends in showSuccessPage or showFailPage, which pass the
 * collected fields to a result activity.
 */
package app.nfc.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;
import com.melvitix.jhsmk.business.nfc.NFCTransferFailActivity_;
import com.melvitix.jhsmk.business.nfc.NFCTransferSuccessActivity_;

import okhttp3.Call;

import okio.ByteString;

import app.request.state.RequestState;
import app.login.ui.CancellableFragment;
import app.common.DialogUtil;
import app.common.ToastMessages;
import app.common.UuidEncoder;
import app.manager.ActivityStack;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class RechargeFragment extends CancellableFragment {
    public static final int DEFAULT_INT = 0;

    public TextView balanceText;
    public TextView cardNoText;
    public TextView cardNameText;

    public String cardNo = "";
    public String cardType = "";
    public String balance = "";
    /**
     * amount is in the unit that centToYuan converts from. It is added directly to yuanToCent of
     * balance when the write is checked.
     */
    public int amount = DEFAULT_INT;

    public String orderNo = "";
    public boolean written = false;
    public String newBalance = "";
    public String failReason = "";
    /**
     * Block read from the card in submit. startTransfer takes the counter from bytes 4 and 5, so
     * cardData must be set and hold at least six bytes before a transfer starts.
     */
    public ByteString cardData = null;
    public boolean pendingWrite = true;
    /**
     * Time of the last accepted submit, used to ignore clicks that come less than two seconds
     * apart.
     */
    public long lastClickTime = 0L;

    public NfcRechargeViewModel viewModel;

    void submit() {
        // When cardVerified is false nothing else runs, and the click timer is not updated either.
        if (!getHostActivity().cardVerified) {
            ToastMessages.showWarningToast("请用同一张卡进行操作");
            return;
        }

        // 防止重复点击
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a click at 10500 ms after one accepted at 9000 ms is dropped. Only accepted
        // clicks update the timer.
        if (currentTimeMillis - lastClickTime < 2000L) return;
        lastClickTime = currentTimeMillis;

        // A zero or negative amount closes the activity instead of reading the card.
        if (amount > 0) {

            // A null block means the read failed, so no grey-list query is sent and cardData stays
            // null.
            cardData = getHostActivity().readBlock(amount);
            if (cardData != null) {
                viewModel.queryGreyList(cardNo);
            } else {
                ToastMessages.showWarningToast("卡片断开，获取卡片支付信息失败，请重新贴卡读取");
            }

        } else {
            requireActivity().finish();
        }
    }

    @Override
    public ViewModel createDataSource() {
        // Each observer is bound to this fragment's lifecycle, so it stops receiving values once
        // the fragment is destroyed.
        viewModel = AppUtils.getActivityViewModel(getHostActivity(), NfcRechargeViewModel.class);
        viewModel.cardInfoHistory.observe(this, new TransferCardInfoObserver(this));
        viewModel.greyListPresentCity.observe(this, new GreyProcessObserver(this));
        viewModel.rechargeSuccessCity.observe(this, new StartTransferObserver(this));
        viewModel.macInfoTransit.observe(this, new MacInfoObserver(this));
        viewModel.tradeCache.observe(this, new TransferWriteResultObserver(this));
        viewModel.transferId.observe(this, new TransferResultObserver(this));
        viewModel.verified.observe(this, new WriteReadyObserver(this));
        return viewModel;
    }

    /**
     * 创建交易迁移订单
     */
    public final void startTransfer() {
        // A new order number is made on every call and kept for the result pages.
        this.orderNo = UuidEncoder.generateShortUuid();
        final ByteString address = cardData.substring(4, 6);
        // The two bytes are read as one big-endian number. For example, bytes 0x00 0x1A give hex
        // 001a, so cardDeal is 26, which is sent as cardCounter and as the text cardDealNo.
        int cardDeal = Integer.parseInt(address.hex(), 16);
        NfcRechargeViewModel model = viewModel;
        int preBalance = AppUtils.yuanToCent(balance);
        ((NFCLauncherActivity) model.lifecycleOwner).startLoading();
        // The same cardNo and cardType fill both the source and the target fields, so the transfer
        // runs from the card to itself.
        JSONObject object = new JSONObject();
        object.put("merchantOrderNo", orderNo);
        object.put("merchantClrDate", AppUtils.formatNow("yyyyMMdd"));
        object.put("dealCode", "503007");
        object.put("fromObjectType", "3000");
        object.put("toObjectType", "3000");
        object.put("fromCardNo", cardNo);
        object.put("toCardNo", cardNo);
        object.put("fromObjectNo", cardNo);
        object.put("toObjectNo", cardNo);
        object.put("fromCardType", cardType);
        object.put("toCardType", cardType);
        object.put("amt", Integer.valueOf(amount));
        object.put("writeCard", Integer.valueOf(1));
        JSONObject cardInfo = new JSONObject();
        cardInfo.put("cardPreInfo", "0");
        cardInfo.put("cardPreBalance", Integer.valueOf(preBalance));
        cardInfo.put("cardTradeType", "02");
        cardInfo.put("cardCounter", Integer.valueOf(cardDeal));
        cardInfo.put("terminalCardNo", "112233445566");
        cardInfo.put("cardDealNo", "" + cardDeal);
        object.put("cardInfo", cardInfo);
        JSONObject sceneInfo = new JSONObject();
        sceneInfo.put("sceneType", "SELF_APP");
        object.put("sceneInfo", sceneInfo);
        // As with the card lookup, the call is stored in the shared request state with state 5,
        // and the state is posted again.
        Call call = APIClient.getInstance().httpPost("/trade/transfer/create", object, new TransferIdCallback(model), true);
        RequestState state = model.state;
        state.state = 5;
        state.call = call;
        model.stateLiveData.postValue(state);
    }

    public void showSuccessPage() {
        // Both result pages first close the delayed dialog, then launch with CLEAR_TOP and finish
        // the launcher activity through ActivityStack.
        DialogUtil.dismissDialogDelayed();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("cardNo", cardNo);
        // amount is converted back to yuan text for display. newBalance is the value that
        // TransferWriteResultObserver accepted.
        bundle.putString("rechargeAmt", AppUtils.centToYuan(String.valueOf(amount)));
        bundle.putString("balance", newBalance);
        AppUtils.startActivityWithFlags(NFCTransferSuccessActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 清空NFC圈存页面
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }

    public void showFailPage() {
        DialogUtil.dismissDialogDelayed();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("cardNo", cardNo);
        bundle.putString("failReason", failReason);
        AppUtils.startActivityWithFlags(NFCTransferFailActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 清空NFC圈存页面
        ActivityStack.instance.finishActivity(NFCLauncherActivity_.class);
    }

    public final NFCLauncherActivity getHostActivity() {
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is an NFCLauncherActivity.
        return (NFCLauncherActivity) requireActivity();
    }
}
