/*
 * Tops up a city card over NFC from the holder's unregistered-account balance. onResume gates
 * entry on login and card binding and turns on foreground dispatch, so a tapped IsoDep/NfcA tag
 * arrives in onNewIntent. A worker thread there reads the card's amount, number and type and
 * fetches the account balance. The later steps share state through fields (cardNo, cardType,
 * amountYuan, balance, cardInfo, isoDep, cardReader): the records query, card-data submission,
 * transfer creation, write-parameter request, card write, and a balance check that confirms or
 * cancels the order. UI results are posted through runOnUiThread as task objects.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponse;
import com.belnovan.jinhua.app.api.ApiResponseV2;
import com.belnovan.jinhua.app.base.BaseActivity;

import d.h.a.g_2;
import lib.app.client.base.network.ApiClient;
import lib.app.client.base.ui.nfc.BalanceFailedTask;
import lib.app.client.base.ui.nfc.BalanceErrorTask;
import lib.app.client.base.ui.nfc.BalanceRequestStartTask;
import lib.app.client.base.ui.nfc.BalanceUpdatedTask;
import lib.app.client.base.ui.nfc.CancelFailedTask;
import lib.app.client.base.ui.nfc.ConfirmResultTask;
import lib.app.client.base.ui.nfc.SubmitCardFailedTask;
import lib.app.client.base.ui.nfc.TransferCreatedTask;
import lib.app.client.base.ui.nfc.TransferRecordsFailedTask;
import lib.app.client.base.util.AccountNavigator;
import lib.app.client.base.util.DateUtils;
import lib.app.client.base.util.UserSession;
import lib.app.client.base.util.card.CardReader;
import lib.app.client.base.util.card.CardReaderFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import okio.ByteString;

// NFC未登账户圈存界面

public class NFCUnregisteredTransferActivity extends BaseActivity {

    public TextView amountText;
    public Button transferButton;
    public TextView statusText;
    public TextView tipText;
    public ImageView nfcImage;
    public RelativeLayout waitLayout;
    public LinearLayout contentLayout;

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;
    /**
     * Static, so these are shared by every instance and rebuilt by each initData call.
     */
    public static IntentFilter[] intentFilters;
    public static String[][] techLists;
    public CardReader cardReader;
    /**
     * Account balance from queryBalance. It is added directly to cent values in
     * verifyTransferResult and sent as "amt", so it is treated as cents.
     */
    public int balance = 0;
    public String transferOrderNo = "";
    public IsoDep isoDep = null;
    public String cardType = null;
    /**
     * Card amount as a decimal yuan string from readAmount. Every user of it converts it to cents
     * with HALF_EVEN rounding.
     */
    public String amountYuan = null;
    public String cardNo = null;
    /**
     * Raw card bytes. Bytes 4–6 are parsed as the hex counter, while bytes 8–12 and 12–16 are sent
     * as hex strings for trdate and mac.
     */
    public ByteString cardInfo = null;
    public String mac = null;
    public String cardData = null;
    public String orderNo = "";
    /**
     * Set when the first writeCardData call starts. Any later writeCard call skips the write and
     * ends at the failure message.
     */
    public boolean writeStarted = false;

    public void prepareWrite() {
        showWaitDialog(this, "准备写卡，请勿移动卡片", false);
        requestWriteParams();
    }

    public void createTransfer() {
        runOnUiThread(this::showWaitDialog);
        // The counter is the two bytes at offset 4 read as one hex number, e.g. 0x00 0x1A gives
        // 26. It is sent both as cardCounter and, as text, as cardDealNo.
        Integer cardCounter = Integer.parseInt(cardInfo.substring(4, 6).hex(), 16);
        // Card amount before the top-up, in cents: "12.34" gives 1234, and "0.005" gives 0 because
        // HALF_EVEN rounds the tie to the even neighbour.
        int preBalance = new BigDecimal(amountYuan).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_EVEN).intValue();
        JSONObject params = new JSONObject();
        params.put("merchantOrderNo", orderNo);
        // The clearing date is today's DATE_FORMAT string with every '-' removed.
        params.put("merchantClrDate", DateUtils.DATE_FORMAT.get().format(new Date()).replace("-", ""));
        params.put("dealCode", "503007");
        params.put("fromObjectType", "3000");
        params.put("toObjectType", "3000");
        // All source and target object fields carry the same card number and type, and amt is the
        // account balance read by queryBalance.
        params.put("fromCardNo", cardNo);
        params.put("toCardNo", cardNo);
        params.put("fromObjectNo", cardNo);
        params.put("toObjectNo", cardNo);
        params.put("fromCardType", cardType);
        params.put("toCardType", cardType);
        params.put("amt", balance);
        params.put("writeCard", 1);
        JSONObject cardInfoParams = new JSONObject();
        cardInfoParams.put("cardPreInfo", "0");
        cardInfoParams.put("cardPreBalance", preBalance);
        cardInfoParams.put("cardTradeType", "02");
        cardInfoParams.put("cardCounter", cardCounter);
        cardInfoParams.put("terminalCardNo", "112233445566");
        cardInfoParams.put("cardDealNo", "" + cardCounter);
        params.put("cardInfo", cardInfoParams);
        JSONObject sceneInfo = new JSONObject();
        sceneInfo.put("sceneType", "SELF_APP");
        params.put("sceneInfo", sceneInfo);
        ApiResponse response = ApiClient.post("/trade/transfer/create", params, Boolean.TRUE);
        String responseStr = JSON.toJSONString(response);
        // The response goes to TransferCreatedTask on the UI thread; this method does not check
        // its code itself.
        runOnUiThread(new TransferCreatedTask(this, response));
    }

    public void cancelTransfer() {
        runOnUiThread(this::showWaitDialog);
        // Same call as confirmTransfer, but with "0" instead of "1" as the second argument. Only a
        // non-"20000" code is reported; on success the dialog is just hidden.
        ApiResponse response = RPTrack.x0(transferOrderNo, "0");
        String responseStr = JSON.toJSONString(response);
        runOnUiThread(this::hideWaitDialog);
        if (!"20000".equals(response.getCode())) {
            runOnUiThread(new CancelFailedTask(this, response));
        }
    }

    public void confirmTransfer() {
        runOnUiThread(this::showWaitDialog);
        ApiResponse response = RPTrack.x0(transferOrderNo, "1");
        String responseStr = JSON.toJSONString(response);
        runOnUiThread(new ConfirmResultTask(this, response));
    }

    public void verifyTransferResult(ByteString cardInfo, String resultBalance) {
        int amount = new BigDecimal(amountYuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_EVEN).intValue();
        // The write is accepted only when the card now holds the old card amount plus the account
        // balance, all in cents. For example, amountYuan "12.34" and balance 500 expect 1734, so a
        // read-back of "17.34" confirms and anything else cancels.
        int expectBalance = balance + amount;
        int actualBalance = new BigDecimal(resultBalance).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_EVEN).intValue();
        if (actualBalance != expectBalance) {
            cancelTransfer();
        } else {
            confirmTransfer();
        }
    }

    @Override
    public void initData() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Foreground dispatch matches a tag only if it supports every tech in an inner array, so
        // the tag must offer both IsoDep and NfcA.
        intentFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        techLists = new String[][]{new String[]{IsoDep.class.getName(),NfcA.class.getName()}};
        // SINGLE_TOP makes a tapped tag reuse this activity and arrive in onNewIntent instead of
        // starting a new instance.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        contentLayout.setVisibility(View.VISIBLE);
        waitLayout.setVisibility(View.GONE);
        statusText.setText("NFC未登账户圈存");
        g_2.n(this).f();
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(nfcImage);
        animator.start();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (p != null) {
                // IsoDep.get returns null for a tag without IsoDep, and the connect call that
                // follows then throws into the catch below.
                isoDep = IsoDep.get((Tag) p);
                try {
                    isoDep.connect();
                    if (!isoDep.isConnected()) {
                        showDisconnectedTip();
                    } else {
                        // CardReaderFactory returns null for an unsupported card, which ends
                        // handling here with the unsupported tip.
                        cardReader = CardReaderFactory.createCardReader(isoDep);
                        if (cardReader == null) {
                            showUnsupportedTip();
                            return;
                        }
                    }
                } catch (Exception e) {
                    try {
                        showUnsupportedTip();
                    } catch (Exception ex) {
                        showDisconnectedTip();
                        ex.printStackTrace();
                        return;
                    }
                }
                // Card I/O and the balance query run on a worker thread. Any exception there is
                // reported as a lost connection on the UI thread.
                new Thread(() -> {
                    try {
                        amountYuan = cardReader.readAmount(isoDep);
                        cardNo = cardReader.readCardNo(isoDep);
                        cardType =cardReader.readCardType();
                        // queryBalance sets balance before readCardData runs, and it posts its own
                        // UI updates.
                        queryBalance(cardNo);
                        cardReader.readCardData(isoDep);
                    } catch (Exception e) {
                        runOnUiThread(this::showDisconnectedTip);
                        e.printStackTrace();
                    }
                }).start();
            }
        } else {
            // Reached for a null intent or for any action other than TECH_DISCOVERED. A discovered
            // intent with no tag extra is ignored without a message.
            RPTrack.m0(this, "市民卡读取失败");
        }
    }

    public void showDisconnectedTip() {
        RPTrack.m0(this, "市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
    }

    public void showUnsupportedTip() {
        RPTrack.m0(this, "读取失败，该市民卡不支持当前操作");
    }


    public void submitCardData(String cardData) {
        ApiResponse response;
        response = RPTrack.p0(cardNo, cardData);
        String responseStr = JSON.toJSONString(response);
        // On success, createTransfer runs at once on the same thread. Otherwise
        // SubmitCardFailedTask reports the response on the UI thread.
        if ("20000".equals(response.getCode())) {
            createTransfer();
        } else {
            runOnUiThread(new SubmitCardFailedTask(this, response));
        }
    }

    public void requestWriteParams() {
        String trdate = cardInfo.substring(8, 12).hex();
        // The counter from bytes 4–6 is passed twice, once as an int and once as its decimal text,
        // e.g. 0x001A gives 26 and "26".
        int trtime = Integer.parseInt(cardInfo.substring(4, 6).hex(), 16);
        String mac = cardInfo.substring(12, 16).hex();
        Integer amount = new BigDecimal(amountYuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_EVEN).intValue();
        ApiResponse response = RPTrack.r0(cardNo, String.valueOf(balance), trtime, amount, trdate, String.valueOf(trtime), mac);
        String responseStr = JSON.toJSONString(response);
        if ("20000".equals(response.getCode())) {
            // The server-returned trdate, trtime and mac are what writeCard writes to the card,
            // not the values read locally.
            writeCard(response.getData().getString("trdate"), response.getData().getString("trtime"), response.getData().getString("mac"));
        } else {
            // Any non-"20000" code leads to the retry dialog, where the user can request
            // parameters again or cancel the order.
            showRetryDialog();
        }
    }

    public void showRetryDialog() {
        hideWaitDialog();
        RPTrack.s(this, "温馨提示", "写卡校验失败，是否重试", "确定", "取消转账", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showWaitDialog(NFCUnregisteredTransferActivity.this, "准备写卡，请勿移动卡片", false);
                requestWriteParams();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When RPTrack.L() returns false, the no-internet tip is shown and the dialog
                // stays open, so cancellation is not attempted.
                if (!RPTrack.L()) {
                    RPTrack.l0(NFCUnregisteredTransferActivity.this, R.string.tip_no_internet);
                    return;
                }
                dialog.dismiss();
                showWaitDialog(NFCUnregisteredTransferActivity.this, "正在取消转账", false);
                cancelTransfer();
            }
        }).a().show();
    }

    public void queryBalance(String nationalCardNo) {
        runOnUiThread(this::showWaitDialog);
        ApiResponseV2 response = RPTrack.e(nationalCardNo);
        runOnUiThread(this::hideWaitDialog);
        if ("20000".equals(response.getCode())) {
            try {
                runOnUiThread(new BalanceRequestStartTask(this));
                JSONArray accounts = JSON.parseArray(response.getData());
                // Every account is scanned and the last one with accType "300004" wins. If none
                // matches, balance keeps its previous value.
                for (int i = 0; i < accounts.size(); i++) {
                    JSONObject account = (JSONObject) accounts.get(i);
                    if ("300004".equals(account.getString("accType"))) {
                        balance = account.getIntValue("availableBalance");
                    }
                }
                runOnUiThread(new BalanceUpdatedTask(this, balance));
            } catch (Exception e) {
                runOnUiThread(new BalanceErrorTask(this, e));
            }
        } else {
            runOnUiThread(new BalanceFailedTask(this, response));
        }
    }

    public void queryTransferRecords() {
        ApiResponseV2 response = RPTrack.y(cardNo);
        String responseStr = JSON.toJSONString(response);
        if (!"20000".equals(response.getCode())) {
            runOnUiThread(new TransferRecordsFailedTask(this, response));
            return;
        }
        List<JSONObject> records = JSON.parseArray(response.getData(), JSONObject.class);
        handleTransferRecords(records);
    }

    public void handleTransferRecords(List<JSONObject> records) {
        hideWaitDialog();
        // If any record exists, card data is read from the card again and submitted before the
        // transfer is created. An empty list creates the transfer directly.
        if (records.size() > 0) {
            submitCardData(cardReader.readCardData(isoDep));
        } else {
            createTransfer();
        }
    }

    public void writeCard(String trdate, String trtime, String mac) {
        showWaitDialog(this, "正在写卡，请勿移动卡片", false);
        this.mac = mac;
        // The card data is the server's trdate followed directly by its trtime, joined as plain
        // text with no separator.
        this.cardData = trdate + trtime;
        hideWaitDialog();
        if(cardReader!=null){
            ByteString writeResult = null;
            try {
                // the card is written only once per activity
                if (!writeStarted) {
                    writeStarted = true;
                    writeResult = cardReader.writeCardData(isoDep, this.mac, this.cardData);
                }
                String writeLog = "writeResult: " + writeResult;
                cardReader.readAmount(isoDep);
                // The check uses the amount read back from the card after the write, so a card
                // moved away mid-write yields a null or an exception here.
                if (writeResult != null && cardReader.readAmount(isoDep) != null) {
                    verifyTransferResult(writeResult, cardReader.readAmount(isoDep));
                } else {
                    RPTrack.m0(this, "写卡失败，NFC连接已经断开");
                }
                return;
            } catch (Exception e) {
                e.getMessage();
            }
        }
        RPTrack.m0(this, "写卡失败，NFC连接已经断开");

    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Foreground dispatch has to be switched off before the activity leaves the
            // foreground; onResume turns it back on.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user is not logged in or has no bound card, the matching flow starts and this
        // screen finishes. With no NFC adapter, or NFC switched off, the reason is returned as the
        // "message" extra with RESULT_OK before finishing.
        if (!UserSession.isLoggedIn()) {
            AccountNavigator.prepareAuthentication(this);
            AccountNavigator.startCmccLogin(getCmccTokenListener(this),getThemeBuilder(this));
        } else if (!UserSession.isCardBound()) {
            AccountNavigator.prepareAuthentication(this);
            AccountNavigator.openRealNameVerification(this);
        } else {
            if (nfcAdapter == null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("message", "该机型不支持NFC");
                setResult(RESULT_OK, resultIntent);
            } else if (!nfcAdapter.isEnabled()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("message", "请先前往手机的设置功能中打开NFC功能");
                setResult(RESULT_OK, resultIntent);
            } else {
                if (nfcAdapter != null) {
                    // Only this branch keeps the activity open, with tags routed to onNewIntent
                    // until onPause.
                    nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
                }
                return;
            }
        }
        finish();
    }

}
