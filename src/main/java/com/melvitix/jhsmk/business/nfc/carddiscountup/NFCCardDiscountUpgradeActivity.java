/*
 * Reads a citizen card over NFC and drives its discount upgrade. initData builds the
 * foreground-dispatch filters and PendingIntent. onResume requires login, real-name verification
 * and an enabled NFC adapter before enabling dispatch, and onPause disables it. A tapped card
 * arrives through onNewIntent, which connects IsoDep and picks a CardReader; onCardRead then reads
 * the card, vibrates and posts a BusTypeCheckTask. View model LiveData is handed to observer
 * classes built with this activity. sendSwapMacRequest posts card step data to the swapMac
 * endpoint, and navigateToSuccess opens the success screen with the card info.
 */
package com.melvitix.jhsmk.business.nfc.carddiscountup;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CheckBusTypeInfo;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;
import com.melvitix.jhsmk.widget.NFCStepLayout;

import app.request.state.RequestState;

import app.nfc.cardupgrade.BusTypeCheckTask;
import app.nfc.cardupgrade.BusTypeInfoObserver;
import app.nfc.cardupgrade.CardMacCallback;
import app.nfc.cardupgrade.UpgradeStepObserver;
import app.nfc.cardupgrade.UpgradeViewModel;

import app.common.ToastMessages;
import app.common.UserSession;
import app.common.WarningToast;

import app.common.nfc.ApduUtils;
import app.common.nfc.CardProtocol;
import app.common.nfc.CardReader;
import app.common.nfc.CitizenCardCommands;
import app.common.nfc.StandardCardReader;

import app.pool.AppUtils;


import okhttp3.Call;

import okio.ByteString;

@SuppressLint("NonConstantResourceId")
public class NFCCardDiscountUpgradeActivity extends BaseActivity{
    
    /**
     * Set in initViewModel; sendSwapMacRequest passes it to the request callback and records the
     * in-flight call in its state.
     */
    public UpgradeViewModel upgradeViewModel;

    public ScrollView readyScroll ;
    
    public ScrollView readingScroll ;

    public Button submitButton ;
    
    public NFCStepLayout stepLayout ;

    public LinearLayout contentLayout ;

    public TextView statusText ;

    public TextView detailText ;

    public TextView tipText ;

    public ImageView arrowImage ;

    public TextView amountText ;

    public TextView balanceText ;

    public TextView noteText ;

    
    public NfcAdapter nfcAdapter ;
    /**
     * Static, so every instance shares the arrays that initData rebuilds.
     */
    public static IntentFilter[] techFilters ;
    public static String[][] techLists ;
    public PendingIntent pendingIntent ;
    public CardReader cardReader ;
    /**
     * Connection to the current tag, replaced on each tap and used by onCardRead and transceive.
     */
    public IsoDep isoDep = null ;
    public CheckBusTypeInfo cardInfo ;
    public boolean isTrafficCard = false ;
    /**
     * Filled by onCardRead and sent as "cardno" in the swapMac request.
     */
    public String cardNumber = "" ;
    public JSONObject requestParams = new JSONObject() ;
    public Animator animator ;

    @Override
    public void initView() {
        initImmersionBar(true);
        readyScroll.setVisibility(View.VISIBLE);
        readingScroll.setVisibility(View.GONE);
        // The submit button starts disabled until the flow enables it.
        updateSubmitButton(false);
        
        // The arrow animation runs until onDestroy cancels it.
        animator =  AnimatorInflater.loadAnimator(this,R.animator.translation_x);
        animator.setTarget(arrowImage);
        animator.start();
        stepLayout.setLabel2("是否满足条件");
        stepLayout.setLabel3("贴卡升级");
    }

    @Override
    public void initData() {
        //1.获取NFC适配器
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //2.进行过滤配置
        techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};//设置几个过滤的标签
        techLists = new String[][]{{IsoDep.class.getName(), NfcA.class.getName()}};//技术列表
        // FLAG_ACTIVITY_SINGLE_TOP makes a dispatched tag reach this instance through onNewIntent
        // instead of starting a new activity.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @Override
    public ViewModel initViewModel() {
        upgradeViewModel = AppUtils.getActivityViewModel(this, UpgradeViewModel.class);
        upgradeViewModel.busTypeInfo.observe(this, new BusTypeInfoObserver(this));
        upgradeViewModel.macAddress.observe(this, new UpgradeStepObserver(this));
        upgradeViewModel.statusCode.observe(this, this::onUpgradeError);
        return upgradeViewModel;
    }

    /**
     * Also dismisses any loading indicator, so callers need not do it separately.
     */
    public void updateSubmitButton(boolean enabled) {
        dismissLoading();
        if(enabled) {
            submitButton.setEnabled(true);
            submitButton.setText("确认优惠升级");
            submitButton.setBackgroundResource(R.drawable.common_btn_submit);
        } else {
            submitButton.setEnabled(false);
            submitButton.setText("不满足升级条件");
            submitButton.setBackgroundResource(R.drawable.common_btn_no_pressed);
        }
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents other than a tech-discovered tag only show the generic read-failure warning.
        if (null != intent && NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            //拿到标签
            Tag myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (null != myTag) {
                //分析标签
                isoDep = IsoDep.get(myTag);
                try {
                    // Cleared first so a reader from an earlier tap is never reused if connecting
                    // fails.
                    cardReader = null;
                    isoDep.connect();
                    if (isoDep.isConnected()) {
                        //识别卡片类型
                        cardReader = ApduUtils.detectCardType(isoDep);
                        // When no reader matches the card, the failure warning shows here, and the
                        // block below also shows the disconnected warning and stops.
                        if(cardReader == null) {
                            showReadFailed();
                        }
                    } else {
                        showConnectionLost();
                    }
                } catch (Exception ex) {
                    // If connecting throws, a failure warning is shown and cardReader stays null,
                    // so the next block ends the tap.
                    try {
                        showReadFailed();
                    } catch (Exception ex2) {
                        showConnectionLost();
                        return;
                    }
                }
                // Any exception while reading the card is reported as a lost connection.
                try {
                    if(cardReader == null) {
                        ToastMessages.showWarningToast("卡片断开，请重新贴卡读取");
                        return;
                    }
                    onCardRead();
                } catch (Exception ex) {
                    showConnectionLost();
                }
            }
        } else {
            ToastMessages.showWarningToast("市民卡读取失败");
        }
    }

    public final void onCardRead() {
        // The card id is read first. The reader is then cast to CardProtocol or StandardCardReader
        // by card kind. A reader of the other type throws ClassCastException, which onNewIntent
        // reports as a lost connection.
        cardNumber = cardReader.readCardId(isoDep);
        isTrafficCard = CitizenCardCommands.isTrafficCard(isoDep);
        if(isTrafficCard) {
            ((CardProtocol)cardReader).loadCardInfo(isoDep);
        } else {
            ((StandardCardReader)cardReader).loadCardInfo(isoDep);
        }
        // A 200 ms vibration confirms the read before the bus type check starts.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        BusTypeCheckTask task = new BusTypeCheckTask(this);
        // The check is posted to HANDLER, so it runs after onNewIntent returns rather than inline.
        HANDLER.post(task);
    }
    
    
    
    @Override
    public void onResume() {
        super.onResume();
        // Checks run in order: login, then real-name verification, then NFC. Each failure starts
        // the matching step or warns, then finishes.
        if(!UserSession.isLoggedIn()) {
            /**用户未登录**/
            AppUtils.loginIfNeeded();
            finish();
            return;
        }
        if(!UserSession.isRealNameVerified()) {
            /**用户未实名认证**/
            AppUtils.startActivityNewTask(UserAuthChooseActivity_.class);
            finish();
            return;
        }
        // With no adapter the activity finishes without returning, and the null check below then
        // skips dispatch.
        if (nfcAdapter == null) {
            WarningToast.showWarning("该机型不支持NFC");
            finish();
        } else {
            if (!nfcAdapter.isEnabled()) {
                WarningToast.showWarning("请先打开手机NFC功能");
                finish();
                return;
            }
        }
        if (nfcAdapter != null) {
            /**获取当前页面才能拿到intent*/
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the enable in onResume, so tags reach this screen only while it is in the
        // foreground.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(animator != null) {
            animator.cancel();
        }
    }
    /**
     * The APDU is a hex string; ByteString.decodeHex throws IllegalArgumentException on odd length
     * or non-hex characters.
     */
    public ByteString transceive(IsoDep isoDep, final String apdu) {
        return ApduUtils.sendCommand(isoDep, ByteString.decodeHex(apdu).toByteArray());
    }
    
    public void showReadFailed() {
        ToastMessages.showWarningToast("读取失败，该市民卡不支持当前操作");
    }
    
    public void showConnectionLost() {
        ToastMessages.showWarningToast("市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
    }

    /**
     * Re-enables the submit button so the upgrade can be retried.
     */
    public void onUpgradeError(String errorMsg) {
        dismissLoading();
        updateSubmitButton(true);
    }

    public void navigateToSuccess() {
        Bundle bundle = new Bundle() ;
        bundle.putSerializable("updateCardInfo", cardInfo);
        bundle.putBoolean("isTrafficCard", isTrafficCard);
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing success screen, and this
        // screen finishes after the start.
        AppUtils.startActivityWithFlags(NFCCardDiscountUpSuccessActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    public final void sendSwapMacRequest(String step, String version, String random, String data) {
        // With an empty random value no request is sent: the step indicator returns to step 2 and
        // the user is asked to re-tap.
        if(AppUtils.isNotEmpty(random)) {
            // The button stays disabled while the request is in flight; onUpgradeError re-enables
            // it.
            submitButton.setEnabled(false);
            // A fresh object per call keeps fields from an earlier step out of this request.
            requestParams = new JSONObject() ;
            requestParams.put("step", step);
            requestParams.put("cardno", cardNumber);
            requestParams.put("version", version);
            requestParams.put("random", random);
            requestParams.put("data", data);
            UpgradeViewModel viewModel = this.upgradeViewModel;
            JSONObject params = this.requestParams;
            Call call = APIClient.getInstance().httpPost("/card/bustype/swapMac", params, new CardMacCallback(viewModel), true);
            RequestState requestState = viewModel.state;
            // The shared RequestState is updated in place with state 5 and the call, then posted
            // so observers of stateLiveData see it.
            requestState.state = 5;
            requestState.call = call;
            viewModel.stateLiveData.postValue(requestState);
        } else {
            stepLayout.setNFCStep(2);
            ToastMessages.showWarningToast("写卡断开，请将卡片贴在手机读卡区");
        }
    }

    @Override
    public void doBack() {
        onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }
}
