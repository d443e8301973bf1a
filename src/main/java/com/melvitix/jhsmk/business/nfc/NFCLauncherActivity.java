/*
 * Drives a phone-NFC flow for a city card in one of two modes chosen by the "jsnfcreadcard" extra.
 * Read mode reads cardholder data and returns it to the caller. Recharge mode walks three steps
 * (read, top up, result), shown as three fragments stacked in one container. Foreground dispatch,
 * enabled in onResume and disabled in onPause, delivers each tapped tag to onNewIntent, which
 * connects an IsoDep, picks a CardReader and reads the balance, card number and trade records.
 * These values are kept both in fields and in the "nfcSp" preferences, which later steps read to
 * check that the same card is used and which onDestroy clears; view-model results return through
 * the observers registered in initViewModel.
 */
package com.melvitix.jhsmk.business.nfc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;
import com.melvitix.jhsmk.widget.NFCStepLayout;
import com.melvitix.jhsmk.widget.TitleLayout;

import app.card.CardCache;
import app.nfc.recharge.CardHolderObserver;
import app.nfc.recharge.CardInfoLookupObserver;
import app.nfc.recharge.CardNoObserver;
import app.nfc.recharge.ClickableQuestionSpan;
import app.nfc.recharge.NfcRechargeFragment;
import app.nfc.recharge.NfcRechargeFragmentBase;
import app.nfc.recharge.NfcRechargeFragmentViews;
import app.nfc.recharge.NfcRechargeFragmentImpl;
import app.nfc.recharge.NfcRechargeViewModel;
import app.nfc.recharge.QueryFailObserver;
import app.nfc.recharge.RechargeFragment;
import app.nfc.recharge.RechargeFragmentImpl;
import app.dialog.ConfirmDialog;
import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.common.WarningToast;
import app.common.nfc.ApduUtils;
import app.common.nfc.CardReader;
import app.pool.AppUtils;

import okio.ByteString;

@SuppressLint({"NonConstantResourceId"})
public class NFCLauncherActivity extends BaseActivity {

    public ImageView nfcImage;
    public TitleLayout titleLayout;
    public NFCStepLayout stepLayout;
    public FrameLayout fragmentContainer;
    public LinearLayout flashLayout;
    public LinearLayout helpLayout;
    public TextView useHelpText;

    public NfcRechargeViewModel viewModel;
    public NfcAdapter nfcAdapter;
    // Static, so every instance shares it, and it is rebuilt each time NFC setup runs; it is
    // passed with techLists to enableForegroundDispatch.
    public static IntentFilter[] techFilters;
    // Holds one inner array listing IsoDep and NfcA; foreground dispatch matches a tag only when
    // the tag supports every technology in an inner array.
    public static String[][] techLists;
    public PendingIntent pendingIntent;

    public NfcRechargeFragmentBase readFragment;
    public NfcRechargeFragment topupFragment;
    public RechargeFragment resultFragment;
    // Chosen per tag by ApduUtils.detectCardType in onNewIntent and null until a card is detected;
    // the card methods here check it before use.
    public CardReader nfcReader;
    // Checked together with cardVerified in onResume and cleared there, so the status query runs
    // once each time it is set.
    public boolean needRefresh = false;
    public Animator animator;

    // Connection to the most recently tapped card; it is closed and replaced on each new tag and
    // closed again in onDestroy.
    public IsoDep isoDep = null;
    public String balance = "";
    public String cardNo = "";
    public String greyCardNo = "";
    // Current recharge step: 1 read, 2 top up, 3 result. It selects the fragment switchStep shows,
    // where onBackPressed goes, whether onNewIntent demands the same card, and which cache
    // writeCard posts to.
    public int step = 1;
    public ConfirmDialog confirmDialog = null;

    // Set when a tapped card is accepted in recharge mode; cleared when a card does not match the
    // stored card number.
    public boolean cardVerified = false;
    /*1-读卡，其他-充值*/
    public String readCardFlag = "";
    /*应用ID*/
    public String appId = "";
    /*商户名称*/
    public String merchantName = "";
    public int retryCount = 0;
    public int queryAttempts = 0;
    public int mode = 1;
    // Named preferences store holding the last card read under "nfc_bal", "nfc_card_no" and
    // "nfc_card_GREY"; onDestroy clears all of it.
    public SpUtils getNfcSp() {
        return SpUtils.getInstance("nfcSp");
    }

    // Returns "" when nothing is stored, for example before any card was read or after onDestroy.
    public String getGreyCardNo(){
        return  getNfcSp().getString("nfc_card_GREY", "");
    }
    // In steps 2 and 3, onNewIntent compares a freshly read card number with this value; it is ""
    // when nothing is stored.
    public String getCardNo(){
        return  getNfcSp().getString("nfc_card_no", "");
    }


    @Override
    public void doBack() {
        onBackPressed();
    }

    // 卡片已连接时执行充值初始化指令，失败返回null
    public ByteString readBlock (int str)   {
        // Besides a thrown initCharge, null also results when no reader was detected or the card
        // is not connected, so callers must treat null as failure.
        ByteString ins = null;
        try {
            if (nfcReader != null && isoDep != null && isoDep.isConnected()) {
                ins  = nfcReader.initCharge(isoDep, str);
            }
        } catch (Exception ignored) {
        }
        return  ins;
    }

    // Completes read mode. Only when both name and certNo are non-empty are they returned as
    // RESULT_OK, together with the logged-in user's mobile number, and the activity finishes;
    // otherwise a warning toast shows and the activity stays open for another tap.
    public final void returnCardResult(String name, String certNo) {
        if (AppUtils.isNotEmpty(name) && AppUtils.isNotEmpty(certNo)) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("certNo", certNo);
            intent.putExtra("phone", UserSession.getUser().getBase().getMobileNo());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastMessages.showWarningToast("读取卡信息失败");
        }
    }

    // Stops writeCard from starting a second write while one is running; it is reset in a finally
    // block so a throwing write does not leave it set.
    public boolean writing = false;
    // Refreshes the balance, card number and trade records from the connected card into the fields
    // and the "nfcSp" store. It returns false when there is no reader or connection, or when any
    // read throws. A throw can leave earlier fields updated and later ones stale.
    public boolean readCardInfo() {
        try {
            if (nfcReader != null && isoDep != null && isoDep.isConnected()) {
                balance = nfcReader.readBalance(isoDep);
                cardNo = nfcReader.readCardId(isoDep);
                greyCardNo = nfcReader.readTradeRecords(isoDep);
                getNfcSp().putString("nfc_bal", balance);
                getNfcSp().putString("nfc_card_no", cardNo);
                getNfcSp().putString("nfc_card_GREY", greyCardNo);
                JSON.toJSONString(greyCardNo);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }



    // Hides the flash layout, shows the container, then shows exactly one of the three fragments
    // for steps 1 to 3 and hides the other two. For any other value nothing is shown or hidden,
    // but step and the step bar still change. The fragments must already be added, as initView
    // does.
    public void switchStep(int toStep) {
        step = toStep;
        flashLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (toStep == 1) {
            fragmentTransaction.show(readFragment);
            fragmentTransaction.hide(topupFragment);
            fragmentTransaction.hide(resultFragment);
        } else if (toStep == 2) {
            fragmentTransaction.show(topupFragment);
            fragmentTransaction.hide(readFragment);
            fragmentTransaction.hide(resultFragment);
        } else if (toStep == 3) {
            fragmentTransaction.show(resultFragment);
            fragmentTransaction.hide(readFragment);
            fragmentTransaction.hide(topupFragment);
        }
        stepLayout.setNFCStep(toStep);
        fragmentTransaction.commit();
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = AppUtils.getActivityViewModel(this, NfcRechargeViewModel.class);
        // The observers are tied to this activity's lifecycle, so view-model results reach them
        // only while the activity is at least started.
        viewModel.cardInfo.observe(this, new CardInfoLookupObserver(this));
        viewModel.errorMessage.observe(this, new QueryFailObserver(this));
        viewModel.availableBalance.observe(this, new CardNoObserver(this));
        viewModel.certInfo.observe(this, new CardHolderObserver(this));
        return viewModel;
    }

    @Override
    public void initData() {
        // 初始化NFC
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        techLists = new String[][]{{IsoDep.class.getName(), NfcA.class.getName()}};
        // SINGLE_TOP makes a tag dispatched while this activity is on top arrive through
        // onNewIntent on this instance instead of starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // Extras are optional; without them readCardFlag stays "" and recharge mode is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            readCardFlag = bundle.getString("jsnfcreadcard", "");
            appId = bundle.getString("appId", "");
            merchantName = bundle.getString("merchantName", "");
        }

    }

    @Override
    public void initView() {
        // 动画设置
        initImmersionBar(true);
        animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
        animator.setTarget(nfcImage);
        animator.start();

        // All three fragments go into the same container in one transaction; switchStep afterwards
        // only toggles which one is visible.
        readFragment = new NfcRechargeFragmentViews();
        topupFragment = new NfcRechargeFragmentImpl();
        resultFragment = new RechargeFragmentImpl();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.nfc_container, readFragment);
        fragmentTransaction.add(R.id.nfc_container, topupFragment);
        fragmentTransaction.add(R.id.nfc_container, resultFragment);
        fragmentTransaction.commit();

        String tipText = "3.查看适配的机型列表，点此使用帮助";
        SpannableStringBuilder spannable = new SpannableStringBuilder(tipText);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2FB6A2"));
        ClickableQuestionSpan mClickText=new ClickableQuestionSpan(this);
        // Offsets 14 to 18 cover the last four characters of the 18-character tipText, the link
        // words, so editing the text requires moving both spans. Both spans share the range, so
        // the coloured part is exactly the clickable part.
        spannable.setSpan(span, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(mClickText,14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the clickable span respond to taps.
        useHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        useHelpText.setText(spannable);
        useHelpText.setHighlightColor(Color.parseColor("#00000000"));//点击高亮色设置为透明

        // In read mode ("1") the step bar and help are hidden with INVISIBLE, which keeps their
        // layout space.
        titleLayout.setTitle("1".equals(readCardFlag) ? "实体卡读卡" : "实体卡充值");
        stepLayout.setVisibility("1".equals(readCardFlag) ? View.INVISIBLE : View.VISIBLE);
        helpLayout.setVisibility("1".equals(readCardFlag) ? View.INVISIBLE : View.VISIBLE);
    }

    public void showCardDisconnected() {
        ToastMessages.showWarningToast("市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
    }

    public void showReadFailed() {
        ToastMessages.showWarningToast("读取失败，该市民卡不支持当前操作");
    }

    // Writes the prepared data to the card and reports the outcome through one cache chosen by
    // step: 3 posts to tradeCache, 1 to balanceCache, and anything else to cardNoCache. On success
    // it posts the balance read after the write. A missing reader, an exception, or a failed or
    // skipped write posts "". For example, at step 2 a non-null write response and a balance of
    // "1000" post "1000" to cardNoCache.
    public void writeCard(String HexFreshRegion, String macData) {
        ByteString ins = null;

        if (nfcReader == null) {
            if (step == 3)      viewModel.tradeCache.postValue("");
            else if (step == 1) viewModel.balanceCache.postValue("");
            else                viewModel.cardNoCache.postValue("");

            return;
        }

        try {
            // If a write is already in progress, ins stays null and the method ends by posting "".
            if (!writing) {
                writing = true;
                try {
                    ins = nfcReader.writeCardData(isoDep, HexFreshRegion, macData);
                } finally {
                    writing = false;
                }
            }

            String mTradeRecord ="开始写卡writeResult：" + ins + step;

            nfcReader.readBalance(isoDep);
            // Success needs both a non-null write response and a non-empty balance read
            // afterwards.
            if (ins != null && AppUtils.isNotEmpty(nfcReader.readBalance(isoDep)) ) {
                if (step == 3)      viewModel.tradeCache.postValue(nfcReader.readBalance(isoDep));
                else if (step == 1) viewModel.balanceCache.postValue(nfcReader.readBalance(isoDep));
                else                viewModel.cardNoCache.postValue(nfcReader.readBalance(isoDep));
                return;
            } else {
                if (step == 3)      viewModel.tradeCache.postValue("");
                else if (step == 1) viewModel.balanceCache.postValue("");
                else                viewModel.cardNoCache.postValue("");
                return;
            }
        } catch (Exception ignored)  {
            if (step == 3)      viewModel.tradeCache.postValue("");
            else if (step == 1) viewModel.balanceCache.postValue("");
            else                viewModel.cardNoCache.postValue("");
        }
    }



    @Override
    public void onBackPressed() {
        // Only step 2 goes back, to the card-read step; from steps 1 and 3, back closes the
        // activity.
        if (step == 2) {
            step--;
            switchStep(step);
        } else {
            finish();
        }
    }

    // Close errors are swallowed so that a new tag can still be opened.
    private void closeIsoDep() {
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeIsoDep();
        if (animator != null) {
            animator.cancel();
        }
        // Clearing the store and the card caches starts the next session with no stored card
        // number, so the same-card check cannot match a card from an earlier session.
        getNfcSp().prefs.edit().clear().apply();
        //清空
        CardCache.cardInfoCache = null;
        CardCache.tradeRecordCache = null;
        CardCache.rechargeCache = null;
    }

    // Handles each tag delivered by foreground dispatch. Any intent other than
    // ACTION_TECH_DISCOVERED gets a failure toast; a missing tag extra is ignored without a
    // message.
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            ToastMessages.showWarningToast("市民卡读取失败");
            return;
        }

        Parcelable parcelableExtra = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (parcelableExtra == null) {
            return;
        }

        Tag nfcTag = (Tag) parcelableExtra;
        // The previous card's connection is closed before the new tag replaces it.
        closeIsoDep();
        isoDep = IsoDep.get(nfcTag);
        String historyString = AppUtils.bytesToHex(isoDep.getHistoricalBytes());

        try {
            // The loading overlay is dismissed after 800 ms, however the reading goes.
            startLoading(); // 显示加载框，800毫秒后关闭
            HANDLER.postDelayed(this::dismissLoading, 800L);
            // 检测卡类型
            try {
                // Cleared first so that a failed detection leaves no reader from an earlier card.
                nfcReader = null;
                isoDep.connect();
                if (!isoDep.isConnected()) {
                     showCardDisconnected();
                } else {
                    nfcReader = ApduUtils.detectCardType(isoDep);
                    if (nfcReader == null) {
                        showReadFailed();
                    }
                }
            } catch (Exception ignored) {
                showReadFailed();
            }

            // Reached after either toast above, which alone tells why the detection failed.
            if (nfcReader == null) {
                return;
            }

            // 读取卡片信息
            balance = nfcReader.readBalance(isoDep);
            cardNo = nfcReader.readCardId(isoDep);
            greyCardNo = nfcReader.readTradeRecords(isoDep);

            Vibrator vibrator = ( Vibrator)getSystemService( VIBRATOR_SERVICE);
            // A 200 ms vibration confirms that the card data was read.
            vibrator.vibrate(200L);

            // 读卡模式
            if ("1".equals(readCardFlag)) {
                String apduCmd = AppUtils.bytesToHex(isoDep.getHistoricalBytes());
                // A historical-bytes hex string of at least 26 characters sends the card data to
                // queryCardInfo, whose result arrives through the observers. Shorter strings are
                // read locally as a social card and returned at once.
                if (apduCmd.length() >= 26) {
                    JSONObject back = ApduUtils.readCardBack(isoDep);
                    viewModel.queryCardInfo(apduCmd, back.getString("back01"), back.getString("back02"), appId, merchantName,isoDep);
                } else {
                    JSONObject jsobj = ApduUtils.readSocialCardHolder(isoDep);
                    returnCardResult(jsobj.getString("name"), jsobj.getString("certNo"));
                }
            }  else {
                // 充值模式
                if (step != 2 && step != 3) {
                    // Outside steps 2 and 3, any card is accepted and becomes the stored card. In
                    // steps 2 and 3 the card must match the stored number, so the top-up and its
                    // result apply to the card read first.
                    cardVerified = true;
                    getNfcSp().putString("nfc_bal", balance);
                    getNfcSp().putString("nfc_card_no", cardNo);
                    getNfcSp().putString("nfc_card_GREY", greyCardNo);
                    JSON.toJSONString(greyCardNo);
                } else {
                    // For example, with "A1" stored, a card reading "B2" at step 2 shows the toast
                    // and stops without overwriting the stored values.
                    if (!cardNo.equals(getCardNo()) ) {
                        cardVerified = false;
                        ToastMessages.showWarningToast("请用同一张卡进行操作");
                        return;
                    }
                    cardVerified = true;
                    getNfcSp().putString("nfc_bal", balance);
                    getNfcSp().putString("nfc_card_no", cardNo);
                    getNfcSp().putString("nfc_card_GREY", greyCardNo);
                    JSON.toJSONString(greyCardNo);
                }
                // Only step 1 starts a balance query, and only with a non-empty card number.
                if (step == 1) {
                    if (AppUtils.isNotEmpty(cardNo)){
                        viewModel.queryBalance(cardNo);
                    } else {
                        ToastMessages.showWarningToast("卡信息获取失败，请重新贴卡读取");
                    }
                }
            }
        } catch (Exception ignored) {
            // Any other failure while reading is reported as a lost connection.
            showCardDisconnected();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login and real-name checks run before the NFC checks, and each finishes this
        // activity after sending the user elsewhere.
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
        // When both flags are set, the step bar shows step 3 and the recharge status is queried
        // once.
        if (cardVerified && needRefresh) {
            needRefresh = false;
            stepLayout.setNFCStep(3);
            viewModel.queryRechargeStatus();
        }

        // With no adapter, or with NFC turned off, the activity closes, so dispatch is only
        // enabled on a usable adapter.
        if (nfcAdapter == null) {
            WarningToast.showWarning("该机型不支持NFC");
            finish();
            return;
        }

        if (!nfcAdapter.isEnabled()) {
            WarningToast.showWarning("请先打开手机NFC功能");
            finish();
            return;
        }

        if (nfcAdapter != null) {
            // Enabled on every resume and disabled in onPause, because foreground dispatch may
            // only be active while this activity is in the foreground.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);
        }
    }
}
