/*
 * Exposes native features to JavaScript running in a WebView as static bridge methods. Each method
 * takes (WebView, event JSON, Callback) and answers by calling callback.apply with one of two JSON
 * envelopes: getJSONObject merges "code" and "message" into the payload, and getJSONObject4API
 * wraps the payload as "data" beside "code" and "msg". Methods that can answer at once do so.
 * Methods that open another screen (scan, share, image pick, login, NFC, payment) store their
 * callback in a static field, and the matching static Handler later answers with msg.what as the
 * code. The medical voucher chain shares static fields across its HTTP and SDK steps, and
 * setBaseActivity must run before any method that uses baseActivity.
 */
package com.melvitix.jhsmk.api.jsbridge;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.sdk.app.AuthTask;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.User;
import com.melvitix.jhsmk.bean.UserBase;
import com.melvitix.jhsmk.bean.UserRealName;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;
import com.melvitix.jhsmk.business.home.ScannerCodeActivity_;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity_;
import com.melvitix.jhsmk.business.nfc.jsreadcard.NFCReadCardFromJSActivity_;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity_;
import com.melvitix.jhsmk.business.setting.SettingActivity_;
import com.melvitix.jhsmk.listener.UserAliYunFaceFailListener;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.oem.card.Card;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.dialog.AgreementDialog;
import app.request.essc.EsscResultListener;
import app.dialog.ConfirmDialog;
import app.manager.ActivityStack;
import app.common.FaceVerifyCallback;
import app.common.LocationUtil;
import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.common.WarningToast;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 接口实现类
 */
public class IBridgeImpl implements IBridge {
    /**
     * nfcReadCardBalanceHandler maps both of these values to messages. nfcReadCardHandler checks
     * only NFC_READ_SUC and treats every other what value as a failure.
     */
    public static final int NFC_READ_FAIL = -1;
    public static final int NFC_READ_SUC = 1;
    /**
     * Request code given to startActivityForResult in openImgGallery. The picked image comes back
     * to baseActivity's activity-result handling under this number.
     */
    public static final int REQUEST_CODE_SCAN_GALLERY = 299;
    /**
     * These values are reused by shareHandler as well as scanHandler, so both report 1 or -1 as
     * their code.
     */
    public static final int SCAN_FAIL = -1;
    public static final int SCAN_SUC = 1;

    /**
     * Each pending JavaScript callback is set by the bridge method that starts an asynchronous
     * flow and read by the matching Handler. The fields are static and hold one callback each, so
     * a second call made before the first result arrives replaces the earlier callback.
     */
    private static com.melvitix.jhsmk.api.jsbridge.Callback scanBridgeCallback;
    private static com.melvitix.jhsmk.api.jsbridge.Callback shareBridgeCallback;
    private static com.melvitix.jhsmk.api.jsbridge.Callback selectImageCallback;
    private static com.melvitix.jhsmk.api.jsbridge.Callback nfcReadCardCallback;
    private static com.melvitix.jhsmk.api.jsbridge.Callback nfcReadCardBalanceCallback;
    private static com.melvitix.jhsmk.api.jsbridge.Callback openCashDeskCallback;
    /**
     * Filled from the "appKey" field of the whitelist response in getNFCCardInfo.
     * nfcReadCardHandler then uses it to encrypt the card number it sends back.
     */
    private static String nfcReadCardAESKEY = "";

    //浙江医保电子凭证SDK使用到的全局变量
    private static String ZjEsscName = "";
    /**
     * The name, certificate number and phone number from openZjEsscSDK are kept here because the
     * later HTTP callbacks in the chain (findSignNo, sign, updateSignNo) carry no parameters and
     * read these fields again.
     */
    private static String ZjEsscCertNo = "";
    private static String ZjEsscPhoneNo = "";
    private static com.melvitix.jhsmk.api.jsbridge.Callback ZjEsscCallback = null;
    /**
     * An empty value means no sign number is known. getEssbSign sends it only when it is
     * non-empty, and getApplySign chooses noSign when it is empty and sucView otherwise.
     */
    private static String essbSignNo = ""; //医保签约号

    /**
     * Stays null until setBaseActivity is called. It is used for permission requests, the loading
     * indicator, startActivityForResult, the Geocoder, the NFC adapter lookup and runOnUiThread.
     */
    private static BaseActivity baseActivity;

    public static void setBaseActivity(BaseActivity baseActivity) {
        IBridgeImpl.baseActivity = baseActivity;
    }

    /**
     * Writes code and message into the given object, creating one when it is null, so status and
     * payload sit at the same level. For example, {"cardNo":"A1"} becomes
     * {"cardNo":"A1","code":"1","message":"..."}. The passed object itself is changed, and a
     * JSONException is only printed.
     */
    private static JSONObject getJSONObject(String code, String message, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("code", code);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Masks contact data before returning it. A mobile number "13812345678" becomes substring(0,3)
     * "138" + "****" + substring(7) "5678" = "138****5678", and only numbers longer than 7
     * characters are included. A certificate number longer than 8 characters keeps its first 4 and
     * last 4 characters. Any exception, for example from a null user returned by the session,
     * produces the -1 response.
     */
    public static void getUserProfile(WebView view, JSONObject event, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            User user = UserSession.getUser();
            UserBase userProfile = user.getBase();
            UserRealName realUserInfo = user.getRealName();
            if (userProfile != null){
                jsonObject.put("id",userProfile.getUserId());
                jsonObject.put("avatar",userProfile.getImageUrl());
                jsonObject.put("username",userProfile.getUserName());
                jsonObject.put("nickname",userProfile.getNickName());
                String mobileNo = userProfile.getMobileNo();
                if (AppUtils.isNotEmpty(mobileNo) && mobileNo.length() > 7){
                    jsonObject.put("phoneNo",mobileNo.substring(0,3)+"****"+mobileNo.substring(7));
                }
            }
            // "authorized" is written even when the base profile is missing. The name and
            // certificate fields are added only when the user is verified and the real-name record
            // exists.
            jsonObject.put("authorized",UserSession.isRealNameVerified());
            if (UserSession.isRealNameVerified() && realUserInfo != null){
                jsonObject.put("name",realUserInfo.getName());
                jsonObject.put("certType",realUserInfo.getCertTypeDesc());
                String certNo = realUserInfo.getCertNo();
                if (AppUtils.isNotEmpty(certNo) && certNo.length() > 8){
                    jsonObject.put("certNo",certNo.substring(0,4)+"****"+certNo.substring(certNo.length()-4));
                }
            }
            callback.apply(getJSONObject("1","获取用户信息成功",jsonObject));
        }catch (Exception e){
            callback.apply(getJSONObject("-1","获取用户信息失败",null));
        }
    }

    //获取版本号
    public static void getVersion(WebView view, JSONObject event, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", AppUtils.getVersionName());
            jsonObject.put("build", AppUtils.getVersionCode() + "");
            callback.apply(getJSONObject4API("1", "APP版本获取成功", jsonObject));
        } catch (JSONException e) {
            callback.apply(getJSONObject4API("-1", "APP版本获取失败", ""));
        }

    }

    //获取虚拟卡号
    public static void getVirtualCardNo(WebView view, JSONObject event, Callback callback) {
        // Answers asynchronously from TransitCallback. A null card and a failure while building
        // the JSON both report the same "not opened" message. onError passes the exception's
        // message through, and every branch checks the callback for null first.
        Transit.getCardInfo(new TransitCallback<Card>() {
            @Override
            public void onSuccess(Card card) {
                if(card != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cardNo",card.getCardNo());
                        if (callback != null){
                            callback.apply(getJSONObject("1", "获取虚拟卡号成功", jsonObject));
                        }
                    }catch (Exception e){
                        if (callback != null) {
                            callback.apply(getJSONObject("-1", "您尚未开通虚拟卡", null));
                        }
                    }
                }else{
                    if (callback != null) {
                        callback.apply(getJSONObject("-1", "您尚未开通虚拟卡", null));
                    }
                }
            }
            @Override
            public void onError(TransitException e) {
                if (callback != null) {
                    callback.apply(getJSONObject("-1", e.getMessage(), null));
                }
            }
        });
    }

    //获取设备信息
    public static void getDeviceInfo(WebView view, JSONObject event, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", AppUtils.getDeviceId());
            // BluetoothAdapter.getDefaultAdapter() returns null on hardware without Bluetooth. In
            // that case the getName call throws, and the catch sends the -1 response.
            jsonObject.put("name", BluetoothAdapter.getDefaultAdapter().getName());
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("description", Build.MANUFACTURER);
            jsonObject.put("systemName", System.getProperty("os.name"));
            jsonObject.put("systemVersion", Build.VERSION.RELEASE);
            jsonObject.put("clientIp", AppUtils.getIpAddress());
            callback.apply(getJSONObject("1", "设备信息获取成功", jsonObject));
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "设备信息获取失败", null));
        }
    }

    //获取accessToken信息
    public static void getAccessToken(WebView view, JSONObject event, Callback callback) {
        // When requestAuthorization is true and no consent flag exists for this service and user,
        // the token is sent only after the user accepts the agreement dialog. Otherwise it answers
        // at once with the token, or -1 when the user is not logged in. getString and getBoolean
        // throw when a key is missing, and the catch turns that into a -1 response carrying the
        // exception message.
        if (event != null) {
            try {
                String serviceName = event.getString("serviceName");
                boolean isNeedAuth = event.getBoolean("requestAuthorization");
                // The consent flag key is serviceName followed by the mobile number, so consent is
                // tracked separately for each service and each user.
                if (isNeedAuth && !SpUtils.getDefault().getBoolean(serviceName+UserSession.getMobileNo(),false)){
                    AgreementDialog agreementDialog = new AgreementDialog(serviceName);
                    agreementDialog.setCancelable(false);
                    // 获取当前的Activity
                    AppCompatActivity topActivity = (AppCompatActivity) ActivityStack.instance.getTopActivity();
                    FragmentManager fragmentManager = topActivity.getSupportFragmentManager();
                    // Committing a fragment after onSaveInstanceState throws
                    // IllegalStateException, so the dialog is shown only when state is not yet
                    // saved. When it is saved, nothing is shown and the callback receives no
                    // answer.
                    boolean isAdd = !fragmentManager.isStateSaved();
                    if (isAdd){
                        // Flushing pending transactions first makes isAdded() reflect any earlier
                        // show of this dialog, which prevents adding it twice.
                        fragmentManager.executePendingTransactions();
                        if (!agreementDialog.isAdded())
                            agreementDialog.show(fragmentManager, "dialog_tip");
                    }
                    // The listener can be set after show() because show only commits a
                    // transaction. The dialog's buttons can be tapped only on a later main-thread
                    // pass, by which point the listener is in place.
                    agreementDialog.listener = new AgreementDialog.AgreementListener() {
                        @Override
                        public void makeSure(boolean isCheck) {
                            // The checkbox state is stored, and the token is then returned whether
                            // or not the box was checked.
                            UserSession.setUserFlag(serviceName,isCheck);
                            if (UserSession.isLoggedIn()){
                                callback.apply(IBridgeImpl.getJSONObject4API("1", "token获取成功", UserSession.getAccessToken()));
                            }else{
                                callback.apply(IBridgeImpl.getJSONObject4API("-1", "token获取失败", ""));
                            }
                        }

                        @Override
                        public void reject() {
                            UserSession.setUserFlag(serviceName,false);
                            // On reject, the browser activities are finished and the callback is
                            // not answered.
                            ActivityStack.instance.finishActivity(BrowserJsBridgeActivity_.class);
                        }
                    };
                }else{
                    if (UserSession.isLoggedIn()){
                        callback.apply(getJSONObject4API("1", "token获取成功", UserSession.getAccessToken()));
                    }else{
                        callback.apply(getJSONObject4API("-1", "token获取失败", ""));
                    }
                }
            } catch (Exception e) {
                callback.apply(getJSONObject4API("-1", "token获取失败，" + e.getMessage(), ""));
            }
        } else {
            callback.apply(getJSONObject4API("-1", "参数为空", ""));
        }
    }

    /**
     * 支付宝授权
     *
     * @param callback  出参内容
     */
    public static void alipayAuthorize(WebView view, JSONObject event, Callback callback) {
        try {
            String authInfo = event.getString("authInfo");
            Runnable authRunnable = () -> {
                AuthTask authTask = new AuthTask(baseActivity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                String resultStatus = result.get("resultStatus");
                String authResult = result.get("result");
                String memo = result.get("memo");
                // The result string is parsed only when resultStatus is exactly "9000" and the
                // result is non-empty. Every other status goes to the generic failure at the end.
                if (AppUtils.isNotEmpty(resultStatus) && Objects.equals(resultStatus, "9000") && AppUtils.isNotEmpty(authResult)){
                    //获取result中的status和authCode
                    String[] splitResult = authResult.split("&");
                    String resultCode = "";
                    String authCode = "";
                    for (String str : splitResult) {
                        String[] tmpStr = str.split("=");
                        // Matching uses contains on the whole pair, so the value is taken from any
                        // segment whose text includes "result_code" or "auth_code". A later match
                        // overwrites an earlier one.
                        if (str.contains("result_code")) {
                            resultCode = tmpStr[1];
                        } else if (str.contains("auth_code")) {
                            authCode = tmpStr[1];
                        }
                    }
                    try {
                        if (Objects.equals(resultCode, "200") && AppUtils.isNotEmpty(authCode)) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("authCode", authCode);
                            if (callback != null) {
                                callback.apply(getJSONObject("1", "授权成功", jsonObject));
                            }
                        }else{
                            if (callback != null) {
                                callback.apply(getJSONObject("-1", "授权失败," + memo + "请重新授权", null));
                            }
                        }
                    }catch (JSONException e){
                        if (callback != null) {
                            callback.apply(getJSONObject("-1", "授权失败," + e.getMessage(), null));
                        }
                    }
                }else{
                    if (callback != null) {
                        callback.apply(getJSONObject("-1","授权失败,请重新授权",null));
                    }
                }

            };
            // The outer catch only covers reading authInfo and starting the thread. Errors inside
            // the runnable are handled by its own branches.
            Thread thread = new Thread(authRunnable);
            thread.start();
        }catch (Exception e){
            if (callback != null) {
                callback.apply(getJSONObject("-1","授权失败," + e.getMessage(),null));
            }
        }
    }

    /**
     * optBoolean returns false when "logout" is missing, so by default it only closes the pages.
     * The browser and settings activities are finished before the session is cleared. A null event
     * throws, and the catch reports -1.
     */
    public static void closeBrowser(WebView view, JSONObject event, Callback callback) {
        try {
            boolean logout = event.optBoolean("logout");
            ActivityStack.instance.finishActivities(BrowserJsBridgeActivity_.class, SettingActivity_.class);
            if (logout){
                UserSession.clearLoginCache();
                UserSession.logout();
            }
            callback.apply(getJSONObject4API("1", "关闭成功", ""));
        }catch (Exception e){
            callback.apply(getJSONObject4API("-1", "关闭失败", ""));
        }
    }

    //分享
    public static void openWechatShare(WebView view, JSONObject event, Callback callback) {
        // The callback is stored before the event is parsed so that shareHandler can answer once
        // the share dialog finishes. Only a parse failure is answered here.
        shareBridgeCallback = callback;
        try {
            String url = event.getString("webUrl");
            String title = event.getString("title");
            String content = event.getString("desc");
            AppContext.instance.showTipDialog(url,title,content);
        } catch (Exception e) {
            callback.apply(getJSONObject4API("-1", "分享信息获取失败", ""));
        }
    }

    //登录
    public static void showLoginView(WebView view, JSONObject event, Callback callback) {
        // The callback is stored for loginHandler, which answers with the login outcome. If the
        // top activity is null, nothing is started and the callback waits with no answer.
        loginBridgeCallback = callback;
        BaseActivity baseActivity = (BaseActivity) ActivityStack.instance.getTopActivity();
        if (baseActivity!= null){
            // loginCMCC(true) runs as the continuation passed to PGWGetMobile, so the two steps
            // run in that order.
            baseActivity.PGWGetMobile(()->{
                baseActivity.loginCMCC(true);
            });
        }
    }

    //选择图片
    public static void selectImage(WebView view, JSONObject event, Callback callback) {
        // The callback is kept for selectImageHandler. The gallery opens only after the storage
        // permission is granted.
        selectImageCallback = callback;
        openImgGalleryTask();
    }

    //申请存储权限后打开相册
    private static void openImgGalleryTask() {
        // The gallery opens only when every requested permission is granted. never=true means the
        // permission is permanently denied, so the user is told to enable it by hand. In the
        // denial paths, the stored selectImage callback is not answered.
        XXPermissions.with(baseActivity).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            IBridgeImpl.openImgGallery();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AppUtils.showMessage("读取手机存储权限被永久拒绝授权，请手动开启权限");
                        } else {
                            ToastMessages.showWarningToast("读取手机存储权限被拒绝，无法打开手机相册");
                        }
                    }
                });
    }

    //打开系统相册
    private static void openImgGallery() {
        // "android.intent.action.PICK" is the platform ACTION_PICK action, limited here to images
        // in external media.
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        baseActivity.startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
    }

    /**
     * 扫码
     *
     * @param view
     * @param event
     * @param callback
     */
    public static void getQrScanResult(WebView view, JSONObject event, Callback callback) {
        // The scanner is launched as a new task, and scanHandler delivers the result to the
        // callback stored here.
        scanBridgeCallback = callback;
        AppUtils.startActivityNewTask(ScannerCodeActivity_.class);
    }

    /**
     * 读卡
     *
     * @param view
     * @param event
     * @param callback
     */
    public static void getNFCCardInfo(WebView view, JSONObject event, Callback callback) {
        // Flow: check appId and merchantName, then POST the app id with the current page's host to
        // the whitelist endpoint while a loading indicator shows. On success, store the returned
        // key and the callback, then start the NFC screen with request code 300 if NFC exists and
        // is on. Empty parameters and every error path only show a toast and never answer the
        // callback. nfcReadCardHandler delivers the card result.
        try {
            String appId = event.getString("appId");
            String merchantName = event.getString("merchantName");
            if(AppUtils.isEmpty(appId) || AppUtils.isEmpty(merchantName)){
                ToastMessages.showWarningToast("参数为空");
                return;
            }

            Uri uri = Uri.parse(view.getUrl());
            com.alibaba.fastjson.JSONObject requestParam = new com.alibaba.fastjson.JSONObject();
            requestParam.put("appid",appId);
            requestParam.put("clientIp",uri.getHost());
            baseActivity.startLoading();
            APIClient.getInstance().httpPost("/old/appWhiteList/verify", requestParam, new ApiCallback() {
                @Override
                public void onFailure(String errorMsg) {
                    baseActivity.dismissLoading();
                    ToastMessages.showWarningToast("读卡失败："+errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        baseActivity.dismissLoading();
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject != null){
                            // When the response does not parse to an object, the key from an
                            // earlier call stays in place.
                            nfcReadCardAESKEY = jsonObject.getString("appKey");
                        }
                        // The callback is stored only after the whitelist check succeeds, so a
                        // failed check leaves any earlier read-card callback in place.
                        nfcReadCardCallback = callback;
                        Bundle bundle = new Bundle();
                        bundle.putString("jsnfcreadcard","1");
                        bundle.putString("appId",appId);
                        bundle.putString("merchantName",merchantName);
                        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(baseActivity);
                        if (nfcAdapter == null){
                            WarningToast.showWarning("该机型不支持NFC");
                        }else{
                            if (nfcAdapter.isEnabled()){ //NFC是否打开
                                // "jsnfcreadcard" = "1" with request code 300 marks a card-info
                                // read. getNFCCardBalance uses "11" with code 301.
                                AppUtils.startActivityForResultWithFlags(NFCLauncherActivity_.class,bundle,300);
                            }else{
                                WarningToast.showWarning("请先打开手机NFC功能");
                            }
                        }
                    }catch (Exception e){
                        // Exceptions on the success path are sent to onFailure, which dismisses
                        // the loading indicator again and shows the error toast.
                        onFailure(e.getMessage());
                    }
                }
            }, false);
        }catch (Exception e){
            ToastMessages.showWarningToast("读卡失败：" + e.getMessage());
        }
    }

    //读取卡余额
    public static void getNFCCardBalance(WebView view, JSONObject event,  Callback callback) {

        // Unlike getNFCCardInfo, there is no whitelist check. The callback is stored before the
        // NFC checks, and all failures here only show a toast. nfcReadCardBalanceHandler delivers
        // the balance.
        try {
            String cardNo = event.getString("cardNo");
            nfcReadCardBalanceCallback = callback;
            Bundle bundle = new Bundle();
            bundle.putString("jsnfcreadcard","11");
            bundle.putString("jsCardNo",cardNo);
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(baseActivity);
            if (nfcAdapter == null){
                WarningToast.showWarning("该机型不支持NFC");
            }else{
                if (nfcAdapter.isEnabled()){ //NFC是否打开
                    AppUtils.startActivityForResultWithFlags(NFCReadCardFromJSActivity_.class,bundle,301);
                }else{
                    WarningToast.showWarning("请先打开手机NFC功能");
                }
            }
        }catch (Exception e){
            ToastMessages.showWarningToast("读取小钱包余额失败：" + e.getMessage());
        }
    }

    //调起支付
    public static void openCashDesk(WebView view, JSONObject event, Callback callback) {
        // The prepay string is passed to the payment screen, which is started with
        // FLAG_ACTIVITY_CLEAR_TOP. openCashDeskHandler answers with code 1, -1 or 0.
        try {
            String prepay = event.getString("prepay");
            openCashDeskCallback = callback;
            Bundle bundle = new Bundle();
            bundle.putString("payment_prepay",prepay);
            AppUtils.startActivityWithFlags(PaymentOperateActivity_.class,bundle,Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } catch (Exception e) {
            ToastMessages.showWarningToast("支付失败：" + e.getMessage());
        }
    }

    //提示框
    public static void showToast(WebView view, JSONObject event, Callback callback) {
        try {
            String text = event.getString("text");
            int duration = event.getInt("duration");
            // Only a duration above 2000 uses the long toast, so exactly 2000 gives the short one.
            // A missing "duration" makes getInt throw, and the -1 response is sent.
            if (duration > 2000){
                ToastMessages.showLongWarning(text);
            }else{
                ToastMessages.showWarningToast(text);
            }
            callback.apply(getJSONObject("1", "提示弹出成功", null));
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "提示弹出失败", null));
        }
    }

    //显示预加载
    public static void showPreloader(WebView view, JSONObject event, Callback callback) {
        // The text is shown with the loading indicator on baseActivity. hidePreloader dismisses
        // the same indicator.
        try {
            String text = event.getString("text");
            baseActivity.startLoading(text);
            callback.apply(getJSONObject("1", "显示预加载成功", null));
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "显示预加载失败", null));
        }
    }

    //隐藏预加载
    public static void hidePreloader(WebView view, JSONObject event, Callback callback) {
        try {
            baseActivity.dismissLoading();
            callback.apply(getJSONObject("1", "隐藏预加载成功", null));
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "隐藏预加载失败", null));
        }
    }

    //拉起对话框
    public static void showDialog(WebView view, JSONObject event, Callback callback) {
        // Answers only when the user taps a button. Cancel adds "cancel": true and confirm adds
        // "ok": true to the same object. The dialog cannot be cancelled, so the user must pick one
        // of the two.
        try {
            JSONObject jsonObject = new JSONObject();
            String title = event.getString("title");
            String text = event.getString("text");
            ConfirmDialog dialog = new ConfirmDialog(title, text);
            dialog.setCancelable(false);
            dialog.listener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void cancel() {
                    try {
                        jsonObject.put("cancel", true);
                        callback.apply(getJSONObject("1", "显示对话框成功", jsonObject));
                    } catch (JSONException e) {
                        callback.apply(getJSONObject("-1", "显示对话框失败", null));
                    }
                }

                @Override
                public void makeSure() {
                    try {
                        jsonObject.put("ok", true);
                        callback.apply(getJSONObject("1", "显示对话框成功", jsonObject));
                    } catch (JSONException e) {
                        callback.apply(getJSONObject("-1", "显示对话框失败", null));
                    }
                }
            };
            dialog.showDialog();

        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "显示对话框失败", null));
        }
    }

    //打开小程序：微信小程序
    public static void openWXMiniProgram(WebView view, JSONObject event, Callback callback) {
        // Success is reported right after sendReq is called. Only JSONException from reading
        // "userName" or "path" produces -1.
        try {
             String userName = event.getString("userName");
             String path = event.getString("path");
             IWXAPI api = WXAPIFactory.createWXAPI(AppContext.instance, "YOUR_WECHAT_APP_ID");
             WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
             req.userName = userName; //小程序原始id
             req.path = path;            //拉起小程序页面的可带参路径
             api.sendReq(req);
            callback.apply(getJSONObject4API("1", "打开小程序成功", ""));
        } catch (JSONException e) {
            callback.apply(getJSONObject4API("-1", "打开小程序失败", ""));
        }
    }

    //打开小程序：支付宝小程序
    public static void openAlipayMiniProgram(WebView view, JSONObject event, Callback callback) {
        // All three keys must be present, because getString throws on a missing "query" and that
        // produces -1.
        try {
             String appId = event.getString("appId");
             String page = event.getString("page");
             String query = event.getString("query");
             AppUtils.openAlipayApp(appId,page,query);
             callback.apply(getJSONObject("1", "打开小程序成功", null));
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "打开小程序失败", null));
        }
    }

    //显示用户定位
    public static void getLocation(WebView view, JSONObject event, Callback callback) {
        // After the fine-location permission is granted, the last known location is returned. A
        // null location throws inside the try and reports -1. When permission is denied, the user
        // gets a message or toast but the callback is not answered.
        try {
            XXPermissions.with(baseActivity).permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all){
                                AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，请手动授予");
                            }else{
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    Location location = LocationUtil.getLastLocation();
                                    jsonObject.put("longitude",location.getLongitude());
                                    jsonObject.put("latitude",location.getLatitude());
                                    callback.apply(IBridgeImpl.getJSONObject("1", "定位成功", jsonObject));
                                }catch (Exception e){
                                    callback.apply(IBridgeImpl.getJSONObject("-1", "定位失败", null));
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                AppUtils.showMessage("需要开启金华市民卡对您手机的获取位置信息权限，请手动授予");
                            }else{
                                ToastMessages.showErrorToast("权限被拒绝，无法进行获取位置操作");
                            }
                        }
                    });
        }catch (Exception e){
            callback.apply(getJSONObject("-1", "定位失败", null));
        }
    }

    //解析位置数据
    public static void parseLocation(WebView view, JSONObject event, Callback callback) {
        // Reverse geocodes at most one result on the calling thread. An empty result list makes
        // get(0) throw, which the catch reports as -1. "city" comes from the sub-admin area, and
        // "region" falls back from locality to sub-locality.
        try{
            JSONObject jsonObject = new JSONObject();
            double longitude = event.getDouble("longitude");
            double latitude = event.getDouble("latitude");
            Geocoder gcd = new Geocoder(baseActivity, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            JSON.toJSONString(addresses.get(0));
            if (addresses.get(0) != null) {
                Address address = addresses.get(0);
                jsonObject.put("country", address.getCountryName()); //国家
                jsonObject.put("countryCode",address.getCountryCode());//国家代码
                jsonObject.put("province", address.getAdminArea());               //省
                jsonObject.put("city", address.getSubAdminArea());               //市
                //没有getLocality时取getSubLocality
                String region = AppUtils.isEmpty(address.getLocality())?address.getSubLocality():address.getLocality();
                jsonObject.put("region", region);               //区
                //getThoroughfare街道+getSubThoroughfare门牌号
                String street = Objects.toString(address.getThoroughfare(), "")+Objects.toString(address.getSubThoroughfare(), "");
                jsonObject.put("street",street);               //乡镇/街道
                jsonObject.put("name",address.getFeatureName());   //地点（村，带位置标志）
                callback.apply(getJSONObject("1", "解析位置信息成功", jsonObject));
            }else{
                callback.apply(getJSONObject("-1", "解析位置信息失败", null));
            }
        }catch (Exception e){
            callback.apply(getJSONObject("-1", "解析位置信息失败", null));
        }
    }

    /**
     * 人脸识别：阿里人脸认证sdk
     * @param view
     * @param event
     * @param callback
     */
    public static void faceAuth(WebView view, JSONObject event, Callback callback) {
        // The two listeners turn the face-verification outcome into 1 or -1. FaceVerifyCallback
        // receives the SDK response and chooses between them. Only a missing token or a failure
        // while starting verification is answered here.
        try {
            String verifyToken = event.getString("verifyToken");
            UserAliYunFaceListener userAliYunFaceListener = new UserAliYunFaceListener() {
                @Override
                public void onFaceCheckSuccess() {
                    callback.apply(IBridgeImpl.getJSONObject4API("1", "认证成功", ""));
                }
            };
            UserAliYunFaceFailListener userAliYunFaceFailListener = new UserAliYunFaceFailListener() {
                @Override
                public void onFaceCheckFail(String s) {
                    callback.apply(IBridgeImpl.getJSONObject4API("-1", s, ""));
                }
            };
            //FaceVerifyCallback回调中response处理认证结果
            ZIMFacadeBuilder.create(AppContext.instance).verify(verifyToken, true, new FaceVerifyCallback(userAliYunFaceListener, userAliYunFaceFailListener));
        }catch (Exception e){
            e.printStackTrace();
            callback.apply(getJSONObject4API("-1", "唤起人脸识别失败", ""));
        }
    }

    //返回code、msg，data不为空时带上data
    private static JSONObject getJSONObject4API(String code, String message, Object data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", message);
        if (data != null) {
            map.put("data", data);
        }
        return new JSONObject(map);
    }

    //扫码结果处理
    @SuppressLint("HandlerLeak")
    public static final Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String errorMsg = "";
            switch (msg.what) {
                case SCAN_SUC:
                    errorMsg = "扫码成功";
                    break;
                case SCAN_FAIL:
                    errorMsg = "扫码失败";
                    break;

            }
            String result = msg.obj != null ? msg.obj.toString() : "";
            //保存扫码结果
            SpUtils.getDefault().putString("scannerResult",result);
            if (scanBridgeCallback != null) {
                scanBridgeCallback.apply(getJSONObject4API(String.valueOf(msg.what), errorMsg, result));
            }
        }
    };

    //读卡结果处理
    @SuppressLint("HandlerLeak")
    public static final Handler nfcReadCardHandler = new Handler() {
        // The card number in msg.obj is AES-encrypted with nfcReadCardAESKEY into a hex string
        // returned as "payload". With a null obj, only code and message are sent, and any
        // encryption or JSON error becomes a -1 response with the exception text.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String errorMsg;
                switch (msg.what) {
                    case NFC_READ_SUC:
                        errorMsg = "读取卡信息成功";
                        break;
                    default:
                        errorMsg = "读取卡信息失败";
                        break;

                }
                JSONObject json =  null;
                if (msg.obj != null){
                    String cardNo =  msg.obj != null ? msg.obj.toString():null;
                    String encryptText = AppUtils.aesEncryptHex(cardNo,nfcReadCardAESKEY);
                    json = new JSONObject();
                    json.put("payload",encryptText);
                }
                if (nfcReadCardCallback != null) {
                    nfcReadCardCallback.apply(getJSONObject(String.valueOf(msg.what), errorMsg, json));
                }
            }catch (Exception e){
                if (nfcReadCardCallback != null) {
                    nfcReadCardCallback.apply(getJSONObject("-1", "读取卡信息失败" + e.getMessage(), null));
                }
            }
        }
    };

    //读取余额结果处理
    @SuppressLint("HandlerLeak")
    public static final Handler nfcReadCardBalanceHandler = new Handler() {
        // A null obj gives "balance": "". The code is msg.what as a string, so a value other than
        // 1 or -1 is passed through with an empty message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String errorMsg = "";
                switch (msg.what) {
                    case NFC_READ_SUC:
                        errorMsg = "获取小钱包余额成功";
                        break;
                    case NFC_READ_FAIL:
                        errorMsg = "获取小钱包余额失败";
                        break;
                }
                JSONObject json = new JSONObject();
                String amount =  msg.obj != null ? msg.obj.toString():"";
                json.put("balance",amount);
                if (nfcReadCardBalanceCallback != null) {
                    nfcReadCardBalanceCallback.apply(getJSONObject(String.valueOf(msg.what), errorMsg, json));
                }
            }catch (Exception e){
                if (nfcReadCardBalanceCallback != null) {
                    nfcReadCardBalanceCallback.apply(getJSONObject("-1", "获取小钱包余额失败，" + e.getMessage(), null));
                }
            }
        }
    };

    //登录结果处理
    public static final int LOGIN_SUC = 1;
    /**
     * Maps LOGIN_SUC (1), LOGIN_FAIL (-2) and LOGIN_USER_CLOSE (-1) to messages. The current
     * access token is included as data in every case, whatever getAccessToken returns after a
     * failure. The constants are compile-time values, so the switch can use them even though they
     * are declared below.
     */
    @SuppressLint("HandlerLeak")
    public static final Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String errorMsg = "";
            switch (msg.what) {
                case LOGIN_SUC:
                    errorMsg = "登录成功";
                    break;
                case LOGIN_FAIL:
                    errorMsg = "登录失败";
                    break;
                case LOGIN_USER_CLOSE:
                    errorMsg = "用户关闭登录页";
                    break;
            }
            if (loginBridgeCallback != null) {
                loginBridgeCallback.apply(getJSONObject4API(String.valueOf(msg.what), errorMsg, UserSession.getAccessToken()));
            }
        }
    };
    public static final int LOGIN_FAIL = -2;
    /**
     * Using -1 for closing the page and -2 for a failure lets the page tell a user-closed login
     * apart from a failed one.
     */
    public static final int LOGIN_USER_CLOSE = -1;
    private static com.melvitix.jhsmk.api.jsbridge.Callback loginBridgeCallback;

    //分享结果处理
    @SuppressLint("HandlerLeak")
    public static final Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String errorMsg = "";
            switch (msg.what) {
                case SCAN_SUC:
                    errorMsg = "分享成功";
                    break;
                case SCAN_FAIL:
                    errorMsg = "分享失败";
                    break;

            }
            if (shareBridgeCallback != null) {
                shareBridgeCallback.apply(getJSONObject4API(String.valueOf(msg.what), errorMsg, null));
            }
        }
    };

    //选择图片处理结果
    @SuppressLint("HandlerLeak")
    public static final Handler selectImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String errorMsg = "";
            switch (msg.what) {
                case 1:
                    errorMsg = "选择图片成功";
                    break;
                case -1:
                    errorMsg = "选择图片失败";
                    break;
            }
            if (selectImageCallback != null) {
                selectImageCallback.apply(getJSONObject4API(String.valueOf(msg.what), errorMsg, String.valueOf(msg.obj)));
            }
        }
    };

    //调起支付处理结果
    @SuppressLint("HandlerLeak")
    public static final Handler openCashDeskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String errorMsg = "";
                JSONObject json = new JSONObject();
                switch (msg.what) {
                    case 1:
                        errorMsg = "支付成功";
                        break;
                    case -1:
                        errorMsg = "支付失败";
                        json.put("error","fail");
                        break;
                    case 0:
                        errorMsg = "取消支付";
                        json.put("error", "cancel");
                        break;
                }
                if (openCashDeskCallback != null) {
                    openCashDeskCallback.apply(getJSONObject(String.valueOf(msg.what), errorMsg, json));
                }
            }catch (Exception e){
                if (openCashDeskCallback != null) {
                    openCashDeskCallback.apply(getJSONObject("-1", "支付失败，" + e.getMessage(), null));
                }
            }
        }
    };

    //-------------------------------------浙江医保电子凭证SDK开始---------------------------------------
    /**
     * 打开电子医保凭证SDK
     * @param view
     * @param event
     * @param callback
     */
    public static void openZjEsscSDK(WebView view, JSONObject event, Callback callback) {
        // Stores the three inputs and the callback for the voucher chain, which runs
        // queryEssbSignNo → getEssbSign → getApplySign → noSign or sucView. The callback is
        // answered only with -1 results. A started SDK session reports through its own listener
        // instead.
        try {
            ZjEsscName = event.getString("name");
            ZjEsscCertNo = event.getString("certNo");
            ZjEsscPhoneNo = event.getString("phoneNo");
            ZjEsscCallback = callback;
            if (AppUtils.isNotEmpty(ZjEsscName) && AppUtils.isNotEmpty(ZjEsscCertNo) && AppUtils.isNotEmpty(ZjEsscPhoneNo)){
                queryEssbSignNo();
            }else{
                callback.apply(getJSONObject("-1","参数为空",null));
            }
        } catch (Exception e) {
            callback.apply(getJSONObject("-1", "打开电子社保卡失败", null));
        }
    }

    //查询签约号
    private static void queryEssbSignNo(){
        com.alibaba.fastjson.JSONObject requestParam = new com.alibaba.fastjson.JSONObject();
        requestParam.put("aac002", ZjEsscCertNo);
        requestParam.put("aac003", ZjEsscName);
        // On success, the returned "signNo" becomes essbSignNo, then getEssbSign runs. A parse
        // error is sent to onFailure, which answers the stored callback with -1.
        APIClient.getInstance().httpPost("/sb/sssb/info/findSignNo", requestParam, new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ZjEsscCallback.apply(getJSONObject("-1",errorMsg,null));
            }

            @Override
            public void onSuccess(String result) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    essbSignNo = jsonObject.getString("signNo");
                    //查询签约号后再查询签约信息
                    getEssbSign();
                }catch (Exception e){
                    onFailure(e.getMessage());
                }
            }
        },true);
    }

    //查询签约信息接口
    private static void getEssbSign() {
        com.alibaba.fastjson.JSONObject requestParam = new com.alibaba.fastjson.JSONObject();
        requestParam.put("aac002", ZjEsscCertNo);
        requestParam.put("aac003", ZjEsscName);
        // The city code is read from preferences under "defaultCityCode", with the literal as the
        // fallback when it is not stored.
        requestParam.put("aab301", SpUtils.getDefault().getString("defaultCityCode", "330799"));
        requestParam.put("aac067", ZjEsscPhoneNo);
        if (!AppUtils.isEmpty(essbSignNo)) {
            //已有签约号时才传
            requestParam.put("signNo", essbSignNo);
        }
        APIClient.getInstance().httpPost("/sb/sssb/info/sign", requestParam, new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ZjEsscCallback.apply(getJSONObject("-1",errorMsg,null));
            }

            @Override
            public void onSuccess(String result) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    // The "sign" string from the response is appended as the query of the SDK's
                    // main URL in noSign and sucView.
                    String sign = jsonObject.getString("sign");
                    getApplySign(sign);
                }catch (Exception e){
                    onFailure(e.getMessage());
                }
            }
        },true);
    }

    //在主线程中根据是否已签约打开对应的SDK页面
    private static void getApplySign(String sign) {
        // The SDK page is launched from the main thread no matter which thread delivered the HTTP
        // callback.
        baseActivity.runOnUiThread(() -> {
            if (AppUtils.isEmpty(essbSignNo)) {
                noSign(sign);
            } else {
                sucView(sign);
            }
        });
    }

    //下面是医保进来的签约信息查询跟签约回调
    // 当参保人未签约电子社保卡时调用此方法
    private static void noSign(String sign) {
        // When the SDK returns JSON containing a signNo, it is saved and sent to the server.
        // updateSignNo then calls getEssbSign again, and getApplySign now sees a non-empty
        // essbSignNo and opens sucView. An empty SDK result does nothing.
        EsscSDK.getInstance().startSdk(baseActivity, Biap.getInstance().getMainUrl() + "?" + sign, s -> {
            if (!AppUtils.isEmpty(s)) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    essbSignNo = jsonObject.getString("signNo");
                    if (!AppUtils.isEmpty(essbSignNo)) {
                        updateSignNo();
                    }
                }catch (Exception e){
                    ZjEsscCallback.apply(getJSONObject("-1",e.getMessage(),null));
                }
            }
        });
    }

    // 当参保人已签约电子社保卡时调用此方法
    private static void sucView(String sign) {
        // Results from this session go to EsscResultListener.INSTANCE, not to ZjEsscCallback.
        EsscSDK.getInstance().startSdk(baseActivity, Biap.getInstance().getMainUrl() + "?" + sign, EsscResultListener.INSTANCE);
    }

    //更新签约信息
    private static void updateSignNo() {
        // Sends the new sign number with the same certificate number and name. On success, the
        // sign information is queried again so the chain continues from getEssbSign.
        com.alibaba.fastjson.JSONObject requestParam = new com.alibaba.fastjson.JSONObject();
        requestParam.put("aac002", ZjEsscCertNo);
        requestParam.put("aac003", ZjEsscName);
        requestParam.put("signNo", essbSignNo);
        APIClient.getInstance().httpPost("/sb/sssb/info/updateSignNo", requestParam, new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ZjEsscCallback.apply(getJSONObject("-1",errorMsg,null));
            }

            @Override
            public void onSuccess(String result) {
                //重新更新完签约信息后，再查询一次签约信息
                getEssbSign();
            }
        },true);
    }
    //-------------------------------------浙江医保电子凭证SDK结束---------------------------------------
}
