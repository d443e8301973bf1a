/*
 * Reads a card over NFC on request from a web page and, in mode "11", returns the card's balance
 * when the card number matches. initData builds the foreground-dispatch fields and reads jsCardNo
 * and readMode from the extras. onResume checks login, real-name verification and NFC before
 * enabling dispatch, and onPause disables it. Each tag intent reaches onNewIntent, which connects
 * IsoDep, detects the reader type and calls onCardRead, then closes the connection. onCardRead
 * reads the balance and id, vibrates, then sets a result or shows a mismatch dialog.
 */
package com.melvitix.jhsmk.business.nfc.jsreadcard;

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
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;

import app.common.ToastMessages;
import app.common.UserSession;
import app.common.nfc.ApduUtils;
import app.common.nfc.CardReader;
import app.dialog.TipDialog;
import app.pool.AppUtils;

@SuppressLint("NonConstantResourceId")
public class NFCReadCardFromJSActivity extends BaseActivity {
    /**
     * The image that the animator moves; NFCReadCardFromJSActivity_ binds it from the layout.
     */
    public ImageView mError;
    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;
    /**
     * Holds the latest tag's connection, which onNewIntent closes in its finally block.
     */
    public IsoDep isoDep = null;
    //动画
    public Animator animator;

    /**
     * Reset to null on each tag, and stays null when detection fails.
     */
    public CardReader cardReader;

    // 前端传过来的客户卡号
    public String jsCardNo = "";
    // 前端具体用户传递过来的指令
    public String readMode = "";
    public String balance = "";
    public String cardId = "";
    /**
     * These fields are static, so all instances share them, and each initData call overwrites
     * them.
     */
    public static IntentFilter[] techFilters;
    public static String[][] techLists;

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        techFilters = new IntentFilter[]{new IntentFilter(
                NfcAdapter.ACTION_TECH_DISCOVERED)};
        techLists = new String[][]{new String[]{IsoDep.class.getName(),
                NfcA.class.getName()}};
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        Bundle jsBundle = getIntent().getExtras();
        if (jsBundle != null) {
            // The "" defaults mean the equals checks in onCardRead never see a null value.
            jsCardNo = jsBundle.getString("jsCardNo","");
            readMode  = jsBundle.getString("jsnfcreadcard","");
        }
    }

    @Override
    public void initView() {
        //初始化状态栏
        initImmersionBar(true);
        animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(mError);
        animator.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the arrow animation when the activity is destroyed.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void doBack() {
        onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only ACTION_TECH_DISCOVERED intents are read; any other intent brings a warning toast.
        if (intent == null || !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            ToastMessages.showWarningToast("市民卡读取失败");
            return;
        }

        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        // IsoDep.get returns null for a tag without IsoDep; connect then throws, the inner catch
        // shows a read failure, and because cardReader is still null the reconnect toast also
        // appears.
        isoDep = IsoDep.get(tag);
        try {
            try {
                // Cleared so that a reader from an earlier card is never reused.
                cardReader = null;
                isoDep.connect();
                if (!isoDep.isConnected()) {
                    showConnectionLost();
                } else {
                    cardReader = ApduUtils.detectCardType(isoDep);
                    if (cardReader == null) {
                        showReadFailed();
                    }
                }
            } catch (Exception e) {
                showReadFailed();
            }
            if (cardReader == null) {
                ToastMessages.showWarningToast("卡片断开，请重新贴卡读取");
                return;
            }
            // Exceptions thrown while reading the card land in the outer catch and show the
            // connection-lost toast.
            onCardRead();
        } catch (Exception e) {
            showConnectionLost();
        } finally {
            // The connection is closed after every tag, so all card I/O must finish inside
            // onCardRead.
            if (isoDep != null) {
                try {
                    isoDep.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 显示读卡失败提示
     */
    public void showReadFailed() {
        ToastMessages.showWarningToast("读取失败，该市民卡不支持当前操作");
    }

    public void showConnectionLost() {
        ToastMessages.showWarningToast("市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
    }

    public final void onCardRead() {
        balance = cardReader.readBalance(isoDep);
        cardId = cardReader.readCardId(isoDep);

        // 震动提示
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);

        // In any other mode, the card is read and the phone vibrates, but no result is set.
        if ("11".equals(readMode)) {
            // 向前端触发一次返回
            Intent intent = new Intent();
            // 如果当前的卡号与前端的相等的话，则返回成功, 否则给给出提示
            if (jsCardNo.equals(cardId)) {
                intent.putExtra("balance", "" + AppUtils.yuanToCent(balance));
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // The activity stays open on a mismatch, so another card can be tapped.
                new TipDialog("所读卡与查询的卡不一致").showTip();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run in order: login, real-name verification, adapter present, adapter enabled.
        // Each failure finishes the activity before dispatch is enabled.
        if (!UserSession.isLoggedIn()) {
            AppUtils.loginIfNeeded();
            finish();
            return;
        }
        if (!UserSession.isRealNameVerified()) {
            AppUtils.startActivityNewTask(UserAuthChooseActivity_.class);
            finish();
            return;
        }
        if (nfcAdapter == null) {
            finish();
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            finish();
            return;
        }
        if (nfcAdapter != null) {
            // Android requires foreground dispatch to be enabled in onResume and disabled in
            // onPause, which is why this pairs with onPause above.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);
        }
    }
}
