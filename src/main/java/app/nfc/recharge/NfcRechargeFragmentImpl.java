/*
 * Concrete fragment that binds views and click handlers through the annotations runtime. onCreate
 * registers this fragment as a view-change listener, and onViewCreated fires the notifier, which
 * calls onViewChanged to look up the views and attach listeners. showFailure and showSuccess are
 * posted to the UI thread, so network callbacks can call them from any thread. The recharge button
 * validates the card and the amount, reads the card block, builds the order-creation request and
 * publishes the in-flight call through the view model's request state.
 */
package app.nfc.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ToastMessages;
import app.common.UuidEncoder;
import app.pool.AppUtils;
import app.request.state.RequestState;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.widget.EditTextField;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

import okio.ByteString;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class NfcRechargeFragmentImpl extends NfcRechargeFragment implements HasViews, OnViewChangedListener {
  /**
   * Notifier owned by this fragment; it calls back onViewChanged once the view exists.
   */
  public final OnViewChangedNotifier viewHelper;

  public View rootView;

  public NfcRechargeFragmentImpl() {
    super();
    this.viewHelper = new OnViewChangedNotifier();
    new HashMap<>();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = this.rootView;
    return view == null ? null : view.findViewById(id);
  }

  @Override
  public void showFailure(String reason) {
    // Runs the base implementation on the UI thread with no delay; the base method starts
    // activities and finishes the launcher activity.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        NfcRechargeFragmentImpl.super.showFailure(reason);
      }
    }, 0L);
  }

  @Override
  public void showSuccess() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        NfcRechargeFragmentImpl.super.showSuccess();
      }
    }, 0L);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier only while super.onCreate runs, then restores the previous
    // one, so the registration binds this fragment and no other component.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses a view from super if one is returned; otherwise inflates fragment_nfc_2.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_nfc_2, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // View references are dropped with the view. Code that runs after this, such as
    // selectAmountView, would find these fields null.
    this.rootView = null;
    this.balanceText = null;
    this.cardNoText = null;
    this.cardNameText = null;
    this.amount20View = null;
    this.amount50View = null;
    this.amount100View = null;
    this.amountInput = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.balanceText = hasViews.<TextView>internalFindViewById(R.id.tv_nfc_balance);
    this.cardNoText = hasViews.<TextView>internalFindViewById(R.id.tv_card_no);
    this.cardNameText = hasViews.<TextView>internalFindViewById(R.id.tv_card_name);
    this.amount20View = hasViews.<TextView>internalFindViewById(R.id.tv_charge_amt_20);
    this.amount50View = hasViews.<TextView>internalFindViewById(R.id.tv_charge_amt_50);
    this.amount100View = hasViews.<TextView>internalFindViewById(R.id.tv_charge_amt_100);
    this.amountInput = hasViews.<EditTextField>internalFindViewById(R.id.amt_edit);
    View rechargeButton = hasViews.internalFindViewById(R.id.btn_recharge);
    TextView amount20 = this.amount20View;
    // Each listener is attached only if the layout has that view.
    if (amount20 != null) {
      amount20.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // amountText is set before selectAmountView, which writes it into the input box.
          NfcRechargeFragmentImpl.this.amountText = "20";
          NfcRechargeFragmentImpl.this.selectAmountView(NfcRechargeFragmentImpl.this.amount20View);
        }
      });
    }

    TextView amount50 = this.amount50View;
    if (amount50 != null) {
      amount50.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NfcRechargeFragmentImpl.this.amountText = "50";
          NfcRechargeFragmentImpl.this.selectAmountView(NfcRechargeFragmentImpl.this.amount50View);
        }
      });
    }

    TextView amount100 = this.amount100View;
    if (amount100 != null) {
      amount100.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NfcRechargeFragmentImpl.this.amountText = "100";
          NfcRechargeFragmentImpl.this.selectAmountView(NfcRechargeFragmentImpl.this.amount100View);
        }
      });
    }

    if (rechargeButton != null) {
      rechargeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NfcRechargeFragmentImpl fragment = NfcRechargeFragmentImpl.this;
          // Recharge needs the activity to have verified the card; otherwise the click only shows
          // a toast.
          if (!fragment.getNfcActivity().cardVerified) {
            ToastMessages.showWarningToast("请用同一张卡进行操作");
            return;
          }

          long now = System.currentTimeMillis();
          // 两次点击间隔不足2秒时忽略
          if (now - fragment.lastClickTime < 2000L) {
            return;
          }
          fragment.lastClickTime = now;
          // What is typed in the input box wins over the last preset tapped.
          fragment.amountText = fragment.amountInput.getText();
          if (AppUtils.isEmpty(fragment.amountText)) {
            ToastMessages.showWarningToast("请输入充值金额");
            return;
          }

          // Decimal sum of amount and current balance, checked against 1000. Balance "950.50" plus
          // "60" gives 1010.50, which is rejected; a total of exactly 1000 is allowed.
          if (new BigDecimal(fragment.amountText).add(new BigDecimal(fragment.balance)).compareTo(new BigDecimal("1000")) > 0) {
            ToastMessages.showWarningToast("充值后的卡片余额不得超过1000元");
            return;
          }

          // The converted amount is passed to readBlock and also sent as amt in the order.
          int amount = AppUtils.yuanToCent(fragment.amountText);
          ByteString block = fragment.getNfcActivity().readBlock(amount);
          if (block != null) {
            // Bytes 4–5 of the block, read as a hex number, are the card counter; it is sent both
            // as cardCounter and as the text cardDealNo.
            int cardCounter = Integer.parseInt(block.substring(4, 6).hex(), 16);
            // Stored on the fragment so the fail and success pages can show this order number.
            String orderNo = fragment.orderNo = UuidEncoder.generateShortUuid();
            NfcRechargeViewModel model = fragment.viewModel;
            String cardNo = fragment.cardNo;
            String cardType = fragment.cardInfo.getCardType();
            int preBalance = AppUtils.yuanToCent(fragment.balance);
            ((NFCLauncherActivity) model.lifecycleOwner).startLoading(false);
            JSONObject params = new JSONObject();
            params.put("merchantOrderNo", orderNo);
            params.put("merchantClrDate", AppUtils.formatNow("yyyyMMdd"));
            params.put("dealCode", "309001");
            params.put("accType", "300001");
            params.put("objectType", "3000");
            params.put("amt", Integer.valueOf(amount));
            params.put("payWay", Integer.valueOf(70));
            params.put("cardNo", cardNo);
            params.put("cardType", cardType);
            JSONObject cardInfoParams = new JSONObject();
            cardInfoParams.put("cardPreInfo", "0");
            cardInfoParams.put("cardPreBalance", Integer.valueOf(preBalance));
            cardInfoParams.put("cardTradeType", "02");
            cardInfoParams.put("cardCounter", Integer.valueOf(cardCounter));
            cardInfoParams.put("terminalCardNo", "112233445566");
            cardInfoParams.put("cardDealNo", "" + cardCounter);
            params.put("cardInfo", cardInfoParams);
            params.put("writeCard", Integer.valueOf(1));
            JSONObject payInfo = new JSONObject();
            payInfo.put("tradeType", "APP");
            payInfo.put("subject", "金华市民卡充值订单");
            payInfo.put("body", "金华市民卡充值订单");
            payInfo.put("createIp", AppUtils.getIpAddress());
            payInfo.put("showConfirmPage", "2");
            JSONObject sceneInfo = new JSONObject();
            sceneInfo.put("package_name", AppContext.instance.getPackageName());
            sceneInfo.put("type", "Android");
            sceneInfo.put("sceneType", "SELF_APP");
            payInfo.put("sceneInfo", sceneInfo);
            params.put("payInfo", payInfo);
            // The create reply goes to PrepayCallback. The live Call and state 5 are stored in the
            // view model's request state and posted, so observers of stateLiveData get the
            // in-flight request.
            Call call = APIClient.getInstance().httpPost("/trade/recharge/create", params, new PrepayCallback(model), true);
            RequestState state = model.state;
            state.state = 5;
            state.call = call;
            model.stateLiveData.postValue(state);
          } else {
            // A lost card stops the flow here, before any request is sent.
            ToastMessages.showWarningToast("卡片断开，获取卡片支付信息失败，请重新贴卡读取");
          }
        }
      });
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged, which binds the views and listeners.
    this.viewHelper.notifyViewChanged(this);
  }
}
