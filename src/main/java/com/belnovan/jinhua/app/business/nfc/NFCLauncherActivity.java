/*
 * Runs the NFC recharge flow for a card tapped against the phone. Foreground dispatch delivers
 * each IsoDep/NfcA tag to onNewIntent, which connects, reads the balance and card info through a
 * CardReader, stores them in the "NFC" preferences and queries the server for the card's accounts.
 * queryAccountBalance then calls writeRecharge, which branches on rechargeStep: 0 shows the
 * balance, 1 shows the amount view or settles an unfinished trade, and 2 prepares a load and hands
 * it to the recharge fragment. The card fields, the step and the writing, inProgress and needReset
 * flags are shared fields changed across these methods and the dialog listeners. initView relies
 * on the fragment array built in initData, and onPause turns off the dispatch that onResume
 * enables.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.k.d.a_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.api.ApiResponseV2;
import com.belnovan.jinhua.app.base.BaseActivity;

import citycard.core.app.modules.api.ApiClient;
import citycard.core.app.modules.base.BackPressHandler;
import citycard.core.app.modules.business.nfc.AmountFragment;
import citycard.core.app.modules.business.nfc.BalanceFragment;
import citycard.core.app.modules.business.nfc.ExceptionTask;
import citycard.core.app.modules.business.nfc.ReadCardFragment;
import citycard.core.app.modules.business.nfc.RechargeFragment;
import citycard.core.app.modules.business.nfc.ResponseErrorTask;
import citycard.core.app.modules.business.nfc.SuccessFragment;
import citycard.core.app.modules.business.nfc.WaitFragment;
import citycard.core.app.modules.widget.dialog.tip.TipDialog;
import citycard.core.app.modules.util.AccountNavigator;
import citycard.core.app.modules.util.ActivityHolder;
import citycard.core.app.modules.util.PreferenceStore;
import citycard.core.app.modules.util.UserSession;
import citycard.core.app.modules.util.card.CardReader;
import citycard.core.app.modules.util.card.CardReaderFactory;
import d.h.a.g_2;

import java.util.List;

import okio.ByteString;

/**
 * Holds the current card session in plain fields, and each new tap updates them in place; whether
 * a tap continues or restarts the flow depends on rechargeStep and on comparing the new cardInfo
 * with the one saved by the previous tap.
 */
public class NFCLauncherActivity extends BaseActivity {

    public LinearLayout readingLayout;
    public FrameLayout resultContainer;
    public TextView titleText;
    public ImageView logoImage;
    public TextView statusText;

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;

    /**
     * Static, so the filter and tech list are shared by every instance and rebuilt each time
     * initData runs.
     */
    public static IntentFilter[] techFilters;
    public static String[][] techLists;
    /**
     * Slot 0 is card reading, 1 is waiting and 2 is success, matching the lazy creation in
     * switchFragment.
     */
    public Fragment[] fragments;
    public Fragment currentFragment;

    /**
     * Cast to RechargeFragment in writeRecharge, onResume and the pay-query methods, so whatever
     * is assigned here must be that class.
     */
    public RechargeListener rechargeCallback;
    /**
     * Cast to BalanceFragment in showBalance; while null, showBalance skips the balance text.
     */
    public TagFragmentHost rechargeFragment;
    /**
     * Cast to AmountFragment in showBalanceResult and updateRechargeStatus; while null, both still
     * switch the layouts but skip the fragment's fields.
     */
    public BalanceFragmentHost balanceFragment;

    public CardReader cardReader;
    /**
     * Stays null until a tag arrives, and writeRecharge treats null as a lost connection.
     */
    public IsoDep isoDep = null;

    public String cardNo = null;
    public String balance = null;
    public String cardInfo = null;
    public String tradeNo = null;
    public String orderNo = null;
    public String rechargeId = null;

    /**
     * 0 shows the balance, 1 shows the amount view or settles an unfinished trade, and 2 prepares
     * a card load; any other value makes writeRecharge do nothing.
     */
    public int rechargeStep = 0;
    public boolean inProgress = false;
    public boolean needReset = false;
    /**
     * Set once load data goes to the recharge fragment. While true, the step-2 branch returns
     * early and onNewIntent does not reset the step when a different card appears. The retry
     * dialog's cancel button clears it.
     */
    public boolean writing = false;
    public boolean paying = false;
    /**
     * Checked in onResume to resume polling for the payment result.
     */
    public boolean pendingPayQuery = false;

    /**
     * Created once and reused on later balance queries while this field holds it.
     */
    public TipDialog tipDialog = null;

    /**
     * Prepares NFC state before any view work: it creates the three-slot fragment array that
     * initView fills, and resets the step and flags so the first balance display returns to the
     * reading fragment.
     */
    @Override
    public void initData() {
        this.fragments = new Fragment[3];
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // 请求需要检测的NFC卡类型
        String[][] techTypes;
        // Android ANDs the classes within one inner tech array, so only tags supporting both
        // IsoDep and NfcA match this single entry.
        techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        techTypes = new String[1][];
        techTypes[0] = new String[]{IsoDep.class.getName(), NfcA.class.getName()};
        techLists = techTypes;

        // Foreground dispatch sends discovered tags through this intent, which targets this
        // activity's class; they are handled in onNewIntent.
        this.pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, this.getClass()).addFlags(0x20000000), 0);

        this.rechargeStep = 0;
        this.inProgress = false;
        // needReset makes the next showBalance hide the wait dialog and switch back to fragment 0.
        this.needReset = true;
    }

    /**
     * Starts the logo animation, fills all three fragment slots, and shows fragment 0 before
     * showing the tap prompt.
     */
    @Override
    public void initView() {
        this.titleText.setText("NFC充值");
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(this.logoImage);
        animator.start();

        this.fragments[0] = new ReadCardFragment();
        this.fragments[1] = new WaitFragment();
        this.fragments[2] = new SuccessFragment();

        // A blank placeholder, so the first switchFragment has a non-null fragment to pass to the
        // transaction before fragment 0 is added.
        this.currentFragment = new Fragment();
        this.switchFragment(0);

        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2F);
        immersionBar.f();
        this.showCardPrompt();
    }

    /**
     * Shows the fragment at index 0, 1 or 2 and creates it on demand if its slot is empty; an
     * index outside the three slots throws. Switching to the fragment already shown does nothing.
     */
    public void switchFragment(int index) {
        if (this.fragments[index] == null) {
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        this.fragments[index] = new SuccessFragment();
                    }
                } else {
                    this.fragments[index] = new WaitFragment();
                }
            } else {
                this.fragments[index] = new ReadCardFragment();
            }
        }
        if (this.currentFragment == this.fragments[index]) {
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        // A fragment not yet attached is passed to b with the nfc_container id, and one already
        // attached goes through j instead.
        if (!this.fragments[index].isAdded()) {
            transaction.p(this.currentFragment);
            transaction.b(R.id.nfc_container, this.fragments[index]);
        } else {
            transaction.p(this.currentFragment);
            transaction.j(this.fragments[index]);
        }
        transaction.e();
        // Updated after the transaction, so the next switch acts on the fragment now shown.
        this.currentFragment = this.fragments[index];
    }

    /**
     * Handles each tag from foreground dispatch: connect, pick a reader, read the balance and card
     * info, save them, then query the server. Errors while connecting or choosing a reader report
     * an unsupported card, and errors while reading report a lost connection.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Any other action skips card reading and only reports a read failure.
        if (intent != null && "android.nfc.action.TECH_DISCOVERED".equals(intent.getAction())) {
            final Parcelable tagExtra = intent.getParcelableExtra("android.nfc.extra.TAG");
            if (tagExtra != null) {
                // IsoDep.get returns null for tags without IsoDep; the exception that connect then
                // throws is caught below and reported as an unsupported card.
                this.isoDep = IsoDep.get((Tag) tagExtra);

                try {
                    try {
                        isoDep.connect();
                        if (!isoDep.isConnected()) {
                            showDisconnected();
                            return;
                        } else {
                            // 检测卡类型
                            this.cardReader = CardReaderFactory.create(this.isoDep);
                            // A null reader means no CardReader handles this card type, so the
                            // flow stops here.
                            if (this.cardReader == null) {
                                this.showUnsupportedCard();
                                return;
                            }
                        }
                    } catch (Exception connectError) {
                        this.showUnsupportedCard();
                        return;
                    }

                    this.balance = this.cardReader.readBalance(this.isoDep);
                    this.cardInfo = this.cardReader.readCardInfo(this.isoDep);
                    this.cardNo = this.cardReader.getCardNo();
                    // Compares against the card info saved by the previous tap before it is
                    // overwritten below; a different card while no load is being written restarts
                    // at step 0. Example: saved "A", new tap reads "B", writing false, so the step
                    // becomes 0, inProgress false and needReset true.
                    if (!writing && PreferenceStore.get("NFC").preferences.getString("cardInfo", "") != null && !PreferenceStore.get("NFC").preferences.getString("cardInfo", "").equals(this.cardInfo)) {
                        this.rechargeStep = 0;
                        this.inProgress = false;
                        this.needReset = true;
                    }
                    // Saved only after the comparison, so the next tap compares against this card.
                    PreferenceStore.get("NFC").preferences.edit().putString("balance", this.balance).apply();
                    PreferenceStore.get("NFC").preferences.edit().putString("cardInfo", this.cardInfo).apply();

                    // Continues with the card info just read; writeRecharge is reached from there.
                    NFCLauncherActivity.this.queryAccountBalance(this.cardInfo);
                } catch (Exception readError) {
                    this.showDisconnected();
                    readError.printStackTrace();
                }
            }
        } else {
            RPTrack.m0(this, "市民卡读取失败");
        }
    }

    /**
     * Asks the server, through RPTrack.e, for the accounts tied to the card, then decides whether
     * to show a tip before writeRecharge. A "20000" code counts as success. Parse errors go to
     * ExceptionTask and other codes to ResponseErrorTask, both posted to the UI thread.
     */
    public void queryAccountBalance(final String cardInfo) {
        ApiResponseV2 response = RPTrack.e(cardInfo);
        if ("20000".equals(response.getCode())) {
            try {
                JSONArray accounts = JSON.parseArray(response.getData());

                int availableBalance = 0;
                int i = 0;
                // Every account is scanned, and the last one with accType "300004" sets the value.
                // Example: [{accType "300004", availableBalance 500}] gives 500, which shows the
                // dialog; with no matching account the value stays 0 and the dialog is skipped.
                for (int size = accounts.size(); i < size; ++i) {
                    JSONObject account = (JSONObject) accounts.get(i);
                    if ("300004".equals(account.getString("accType"))) {
                        availableBalance = account.getIntValue("availableBalance");
                    }
                }

                if (availableBalance > 0) {
                    if (NFCLauncherActivity.this.tipDialog == null) {
                        NFCLauncherActivity.this.tipDialog = new TipDialog("需要进行未登账户圈存");
                    } else {
                        NFCLauncherActivity.this.tipDialog.j(false, false);
                    }
                    NFCLauncherActivity.this.tipDialog.g = false;
                    if (NFCLauncherActivity.this.tipDialog.l != null) {
                        NFCLauncherActivity.this.tipDialog.l.setCancelable(false);
                    }
                    // Both buttons act alike: each continues only if the card read now still
                    // equals the one this query was made for, so a card swapped while the dialog
                    // was open is not written.
                    NFCLauncherActivity.this.tipDialog.listener = new TipDialog.TipDialogListener() {
                        @Override
                        public void onYesClick() {
                            NFCLauncherActivity.this.tipDialog.j(false, false);
                            if (NFCLauncherActivity.this.cardInfo.equals(cardInfo)) {
                                NFCLauncherActivity.this.writeRecharge();
                            }
                        }

                        @Override
                        public void onNoClick() {
                            NFCLauncherActivity.this.tipDialog.j(false, false);
                            if (NFCLauncherActivity.this.cardInfo.equals(cardInfo)) {
                                NFCLauncherActivity.this.writeRecharge();
                            }
                        }
                    };
                    // Shown on the activity that ActivityHolder reports as current, which must be
                    // an AppCompatActivity for the cast to succeed.
                    NFCLauncherActivity.this.tipDialog.n(((AppCompatActivity) ActivityHolder.instance.currentActivity()).getSupportFragmentManager(), "dialog_tip");
                    // Returning here leaves the call to writeRecharge to the dialog buttons.
                    return;
                }
                // With nothing to warn about, any earlier dialog is passed to j before continuing.
                if (NFCLauncherActivity.this.tipDialog != null) {
                    NFCLauncherActivity.this.tipDialog.j(false, false);
                }
                NFCLauncherActivity.this.writeRecharge();
            } catch (Exception error) {
                NFCLauncherActivity.this.runOnUiThread(new ExceptionTask(NFCLauncherActivity.this, error));
            }
        } else {
            NFCLauncherActivity.this.runOnUiThread(new ResponseErrorTask(NFCLauncherActivity.this, response));
        }
    }

    /**
     * Brings back the tap prompt and hides the result area; each failed read returns here.
     */
    public void showCardPrompt() {
        this.readingLayout.setVisibility(View.VISIBLE);
        this.resultContainer.setVisibility(View.GONE);
    }

    /**
     * Step-0 display. After a reset, or at step 0, it returns to fragment 0 and clears needReset.
     * A null balance reports a failed read and returns to the tap prompt instead of showing a
     * value.
     */
    public void showBalance(String balance) {
        if (needReset || this.rechargeStep == 0) {
            hideWaitDialog();
            this.switchFragment(0);
            needReset = false;
        }
        g_2.n(this).f();
        this.readingLayout.setVisibility(View.INVISIBLE);
        this.resultContainer.setVisibility(View.VISIBLE);

        if (this.rechargeFragment != null) {
            final BalanceFragment balanceView = (BalanceFragment) this.rechargeFragment;
            if (balance == null) {
                RPTrack.m0(balanceView.getActivity(), "市民卡读取失败");
                ((NFCLauncherActivity_) balanceView.getActivity()).showCardPrompt();
            } else {
                // The unit is appended to the balance string, so a balance of 12.50 displays as
                // 12.50元.
                balanceView.balanceText.setText(balance + "元");
            }
        }
    }

    /**
     * Advances the recharge by rechargeStep for the card currently connected; it is reached after
     * each balance query and from the tip dialog buttons.
     */
    public void writeRecharge() {
        if (this.isoDep == null) {
            this.showDisconnected();
        } else {
            switch (this.rechargeStep) {
                case 0:
                    this.showBalance(this.balance);
                    break;
                case 1:
                    if (!this.inProgress) {
                        this.showBalanceResult(this.balance, this.cardInfo);
                    } else {
                        // An unfinished trade left on the card is read back and processed as in
                        // progress before a new amount can be chosen.
                        this.updateRechargeStatus(this.cardReader.readUnfinishedTrade(this.isoDep), "ING");
                    }
                    break;
                case 2:
                    // Stops a second load from being prepared while one is already being written.
                    if (this.writing) {
                        return;
                    }

                    // The amount chosen earlier is read in yuan from the "NFC" preferences; a
                    // missing or zero amount asks the fragment to retry instead of loading.
                    int rechargeAmt = PreferenceStore.get("NFC").preferences.getInt("rechargeAmt", 0);
                    if (rechargeAmt == 0) {
                        this.rechargeCallback.onRechargeRetry();
                        return;
                    }

                    // 金额单位：元转分
                    ByteString loadData = this.cardReader.prepareLoad(this.isoDep, rechargeAmt * 100);
                    // prepareLoad receives fen, so 50 yuan is passed as 5000; a null result
                    // cancels the recharge through the callback.
                    if (loadData == null) {
                        this.rechargeCallback.onRechargeCancel();
                        return;
                    }

                    // writing is set before the fragment submits, and the second argument is bytes
                    // 4 and 5 of the load data read as one hex number, so bytes 0x01 0x2C give
                    // "012c", which parses to 300.
                    this.writing = true;
                    ((RechargeFragment) this.rechargeCallback).loadData = loadData;
                    ((RechargeFragment) this.rechargeCallback).loading = true;
                    ((RechargeFragment) this.rechargeCallback).submitRecharge(this.cardNo, Integer.valueOf(Integer.parseInt(loadData.substring(4, 6).hex(), 16)));
            }

        }
    }

    /**
     * Step-1 display: gives the amount fragment the balance and card info for its next action, or
     * returns to the tap prompt when the balance read failed.
     */
    public void showBalanceResult(String balance, String cardInfo) {
        this.readingLayout.setVisibility(View.INVISIBLE);
        this.resultContainer.setVisibility(View.VISIBLE);
        if (this.balanceFragment != null) {
            AmountFragment amountFragment = (AmountFragment) this.balanceFragment;
            if (balance == null) {
                RPTrack.m0(amountFragment.getActivity(), "市民卡读取失败");
                ((NFCLauncherActivity_) amountFragment.getActivity()).showCardPrompt();
            } else {
                amountFragment.balance = balance;
                amountFragment.cardInfo = cardInfo;
                amountFragment.balanceText.setText(balance + "元");
            }
        }
    }

    /**
     * Applies a trade status to the amount view. "ING" locks the confirm button and marks the
     * trade in progress, while "SUC" and "FAIL" unlock it and clear the flag, and "SUC" also moves
     * to the success fragment. Any other code only switches the layouts.
     */
    public void updateRechargeStatus(String tradeRecord, String statusCode) {
        this.readingLayout.setVisibility(View.INVISIBLE);
        this.resultContainer.setVisibility(View.VISIBLE);
        if (this.balanceFragment != null) {
            AmountFragment amountFragment = (AmountFragment) this.balanceFragment;
            switch (statusCode) {
                case "ING":
                    ((NFCLauncherActivity_) amountFragment.getActivity()).inProgress = true;
                    amountFragment.confirmButton.setClickable(false);
                    break;
                case "SUC":
                    amountFragment.confirmButton.setClickable(true);
                    ((NFCLauncherActivity_) amountFragment.getActivity()).hideWaitDialog();
                    ((NFCLauncherActivity_) amountFragment.getActivity()).inProgress = false;
                    ((NFCLauncherActivity_) amountFragment.getActivity()).switchFragment(2);
                    break;
                case "FAIL":
                    ((NFCLauncherActivity_) amountFragment.getActivity()).hideWaitDialog();
                    ((NFCLauncherActivity_) amountFragment.getActivity()).inProgress = false;
                    amountFragment.confirmButton.setClickable(true);
                    break;
                default:
                    break;
            }
        }

        // These follow-ups run even when balanceFragment is null.
        if ("FAIL".equals(statusCode)) {
            RPTrack.m0(this, "灰记录处理失败，请联系市民卡工作人员处理");
        }

        if ("ING".equals(statusCode)) {
            // A null record means the unfinished trade could not be read, so the user is asked to
            // tap again.
            if (tradeRecord == null) {
                this.showCardPrompt();
                RPTrack.m0(this, "卡片读取失败，请重新贴卡");
            } else {
                this.showWaitDialog(this, "未确认的交易记录正在处理中", false);
                // verifyWrite calls back here with only "SUC" or "FAIL", so this branch does not
                // repeat.
                this.verifyWrite(tradeRecord);
            }
        }
    }

    /**
     * The parameter holds the unfinished trade record, not card info; it is sent with the
     * activity's cardInfo to RPTrack.p0, and a "20000" code marks the trade successful.
     */
    public void verifyWrite(final String cardInfo) {
        String statusCode = "20000".equals(RPTrack.p0(this.cardInfo, cardInfo).getCode()) ? "SUC" : "FAIL";
        this.updateRechargeStatus(null, statusCode);
    }

    public void showDisconnected() {
        RPTrack.m0(this, "市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
    }

    public void showUnsupportedCard() {
        RPTrack.m0(this, "读取失败，该市民卡不支持当前操作");
    }

    /**
     * Lets the current fragment take Back when it implements BackPressHandler and returns true;
     * otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        Fragment current = this.currentFragment;
        if (current == null || !(current instanceof BackPressHandler) || !((BackPressHandler) current).onBackPressed()) {
            super.onBackPressed();
        }

    }

    /**
     * Foreground dispatch enabled in onResume has to be disabled before the activity leaves the
     * foreground, as Android requires.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.nfcAdapter != null) {
            this.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Gates the screen on login and real-name verification, resumes a pending payment query, and
     * enables foreground dispatch only when the device has NFC and it is switched on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserSession.isLoggedIn()) {
            AccountNavigator.attach(this);
            AccountNavigator.startLogin(this.getCmccTokenListener(this), this.getThemeBuilder(this));
            this.finish();
            this.showToast("NFC充值需登录才能使用");
        } else if (!UserSession.isRealNameVerified()) {
            AccountNavigator.attach(this);
            AccountNavigator.startRealNameAuth(this);
            this.finish();
            this.showToast("NFC充值需实名认证之后才能使用");
        } else {
            if (this.pendingPayQuery) {
                this.showWaitDialog(this, "正在查询支付结果", false);
                ((RechargeFragment) this.rechargeCallback).onPayQueryStart();
                this.queryPayResult();
            }

            if (this.nfcAdapter == null) {
                Intent result = new Intent();
                result.putExtra("message", "该机型不支持NFC");
                // The caller receives the reason in the "message" extra, and the activity then
                // closes.
                this.setResult(-1, result);
                this.finish();
            } else if (!this.nfcAdapter.isEnabled()) {
                Intent result = new Intent();
                result.putExtra("message", "请先前往手机的设置功能中打开NFC功能");
                this.setResult(-1, result);
                this.finish();
            } else {
                if (this.nfcAdapter != null) {
                    this.nfcAdapter.enableForegroundDispatch(this, this.pendingIntent, techFilters, techLists);
                }
            }
        }
    }

    /**
     * Polls the server for the recharge named by rechargeId. Only a first pay-info entry with
     * payStatus "20" counts as paid; empty data, a missing or empty list, or any other status
     * reports failure. A non-"20000" response offers a retry.
     */
    public void queryPayResult() {
        String id = this.rechargeId;
        JSONObject params = new JSONObject();
        params.put("orgId", "1001");
        params.put("rechargeId", id);
        ApiResponseV2 response = ApiClient.post("/trade/recharge/get", params);
        if ("20000".equals(response.getCode())) {
            if (!TextUtils.isEmpty(response.getData())) {
                JSONObject data = JSON.parseObject(response.getData());
                JSONArray payInfoArray = data.getJSONArray("payInfoList");
                List payInfoList = payInfoArray == null ? null : payInfoArray.toJavaList(JSONObject.class);
                // Example: {"payInfoList":[{"payStatus":"20"}]} calls onPaySuccess, while
                // [{"payStatus":"10"}] falls through to onPayFailed.
                if (payInfoList != null && !payInfoList.isEmpty() && payInfoList.get(0) != null && "20".equals(((JSONObject) payInfoList.get(0)).getString("payStatus"))) {
                    ((RechargeFragment) this.rechargeCallback).onPaySuccess();
                    return;
                }
            }

            ((RechargeFragment) this.rechargeCallback).onPayFailed();
        } else {
            this.showPayQueryRetryDialog();
        }
    }

    /**
     * Retry shows the wait dialog again and re-queries, which can lead back here on another error.
     */
    public void showPayQueryRetryDialog() {
        this.hideWaitDialog();
        RPTrack.r(this, "查询支付结果失败，是否重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NFCLauncherActivity.this.showWaitDialog(NFCLauncherActivity.this, "正在查询支付结果", false);
                NFCLauncherActivity.this.queryPayResult();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel clears writing and sets rechargeStep to 2, so the next tap that reaches
                // writeRecharge prepares a new load.
                NFCLauncherActivity.this.writing = false;
                ((RechargeFragment) NFCLauncherActivity.this.rechargeCallback).onPayQueryCancel();
                NFCLauncherActivity.this.rechargeStep = 2;
                dialog.dismiss();
            }
        }).a().show();
    }

    /**
     * Callbacks from the activity to the recharge fragment; the activity itself calls
     * onRechargeRetry and onRechargeCancel.
     */
    public interface RechargeListener {
        void onRechargeReady(ByteString tag, String writeId);
        void onRechargeCancel();
        void onRechargeRetry();
    }

    /**
     * Empty marker type; the balanceFragment field of this type is cast to AmountFragment.
     */
    public interface BalanceFragmentHost {

    }

    /**
     * Empty marker type; the rechargeFragment field of this type is cast to BalanceFragment.
     */
    public interface TagFragmentHost {

    }
}
