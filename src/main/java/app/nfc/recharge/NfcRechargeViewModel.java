package app.nfc.recharge;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.CardInfoItem;
import com.melvitix.jhsmk.bean.MacInfo;
import com.melvitix.jhsmk.bean.NFCPartlyItem;
import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;

import java.util.List;

import b.p.o;

import okhttp3.Call;

import app.common.DialogUtil;
import app.common.ToastMessages;
import app.common.nfc.ApduUtils;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.request.viewmodel.RequestViewModel;

/**
 * Each request reports through these holders. Where a holder has a City variant, the launcher
 * activity's step picks which one gets the result, and the step that selects City differs by
 * method: 3 in the grey-list and trade-status paths, 1 in status, confirm and MAC.
 */
public class NfcRechargeViewModel extends RequestViewModel {
    public final o<CardInfoItem> cardInfoResult = new o<>();
    public final o<CardInfoItem> cardInfoCache = new o<>();
    public final o<CardInfoItem> cardInfoHistory = new o<>();
    public final o<CardInfoItem> cardInfo = new o<>();

    public final o<Boolean> greyListPresent = new o<>();
    public final o<Boolean> greyListPresentCity = new o<>();
    public final o<Boolean> rechargeSuccess = new o<>();
    public final o<NFCPartlyItem> partlyItem = new o<>();
    public final o<Boolean> rechargeSuccessCity = new o<>();
    public final o<String> prepay = new o<>();                  // 支付prepay
    public final o<String> rechargeId = new o<>();             // 充值订单id
    public final o<Boolean> paidStatus = new o<>();              // 充值订单支付状态
    public final o<Boolean> paidStatusCity = new o<>();
    public final o<String> errorMessage = new o<>();          // 查询失败
    public final o<Integer> availableBalance = new o<>();      // 可用余额
    public final o<String> transferId = new o<>();             // 充值转账id
    public final o<Boolean> writeSuccess = new o<>();
    public final o<Boolean> writeSuccessCity = new o<>();
    public final o<Boolean> verified = new o<>();
    public final o<MacInfo> macInfo = new o<>();
    public final o<MacInfo> macInfoCity = new o<>();
    public final o<MacInfo> macInfoTransit = new o<>();
    public final o<String> cardNoCache = new o<>();
    public final o<String> balanceCache = new o<>();
    public final o<String> tradeCache = new o<>();
    public final o<JSONObject> certInfo = new o<>();               // 账户信息
    public final o<String> rechargeError = new o<>();          // 充值失败原因(接口请求失败)

    /**
     * Only accounts whose accType is "300004" count. If several match, the last one wins, and if
     * none match the balance is 0. A body that cannot be parsed shows a toast and leaves
     * availableBalance unchanged.
     */
    public void queryBalance(String cardNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orgId", "1001");
        jsonObject.put("cardNo", cardNo);
        // 查询可用余额
        Call call = APIClient.getInstance().httpPost("/card/cardinfo/findacclist", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ToastMessages.showWarningToast(errorMessage);
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    JSONArray array = JSON.parseArray(jsonData);
                    int money = 0;
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        if ("300004".equals(jsonObject.getString("accType"))) {
                            money = jsonObject.getIntValue("availableBalance");
                        }
                    }
                    availableBalance.j(money);
                } catch (Exception e) {
                    ToastMessages.showWarningToast(e.getMessage());
                }
            }
        }, true);
        // Every request method ends the same way: the Call is stored in state and state is
        // published through stateLiveData.
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }

    /**
     * aaz501 and sjs must be non-null, since both are upper-cased. The one sjs value fills all
     * four SJS fields. tech is only used when the response code is 9.
     */
    public void queryCardInfo(String aaz507, String aaz501, String sjs, String appId, String merchantName, IsoDep tech) {
        JSONObject params = new JSONObject();
        params.put("AAB301", "330700");
        params.put("AAZ507", aaz507);
        params.put("AFLAG", "03");
        params.put("AAZ501", aaz501.toUpperCase());
        params.put("SJS1", sjs.toUpperCase());
        params.put("SJS2", sjs.toUpperCase());
        params.put("SJS3", sjs.toUpperCase());
        params.put("SJS4", sjs.toUpperCase());
        params.put("MSGNO", "7399");
        params.put("BAZ411", "YOUR_BAZ411_ID");
        params.put("TERMINAL_NUM", AppUtils.getDeviceId().toUpperCase());
        params.put("SCENE", "0");
        params.put("appId", appId);
        params.put("merchantName", merchantName);
        Call call = APIClient.getInstance().httpPost("/sb/sssb/info/exec", params, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ToastMessages.showLongWarning(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject != null) {
                        // 接收解析响应码
                        String responseCode = jsonObject.getString("RESPONSECODE");
                        String responseDesc = jsonObject.getString("RESPONSEDESC");
                        // Code -1 carries its own message to show. Code 1 returns name and
                        // certificate number directly. Code 9 needs an external authentication on
                        // the card. Any other code is treated as an error.
                        if ("-1".equals(responseCode)) {
                            ToastMessages.showLongWarning(responseDesc);
                        } else if ("1".equals(responseCode)) {
                            String aac003 = jsonObject.getString("AAC003");
                            String aac002 = jsonObject.getString("AAC002");
                            JSONObject certInfoItem = new JSONObject();
                            certInfoItem.put("name", aac003);
                            certInfoItem.put("certNo", aac002);
                            certInfo.j(certInfoItem);
                        } else if ("9".equals(responseCode)) {
                            // 卡片外部认证
                            String result2 = jsonObject.getString("RESULT2");
                            // RESULT2 needs at least 16 characters and only the first 16 are used,
                            // e.g. a 24-character value loses its last 8. sjs is appended as
                            // passed, without the upper-casing used in the request.
                            if (AppUtils.isNotEmpty(result2) && result2.length() >= 16) {
                                String apduPersonInfo = "0082000A10" + result2.substring(0, 16) + sjs;
                                // tech is used here, when the response arrives, not when the
                                // request is sent.
                                JSONObject certInfoItem = ApduUtils.readNameAndCertNo(tech, apduPersonInfo);
                                certInfo.j(certInfoItem);
                            } else {
                                ToastMessages.showLongWarning("外部认证鉴别数据返回为空");
                            }
                        } else {
                            ToastMessages.showLongWarning("获取卡信息响应码返回出错");
                        }
                    } else {
                        ToastMessages.showLongWarning("获取卡信息失败");
                    }
                } catch (Exception e) {
                    ToastMessages.showLongWarning(e.getMessage());
                }
            }
        }, false);
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }

    /**
     * A non-empty list means grey records exist. A parse error goes through onFailure, so the
     * loader is dismissed, a toast is shown and neither flag is set.
     */
    public void queryGreyList(String cardNo) {
        ((NFCLauncherActivity) lifecycleOwner).startLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardNo", cardNo);
        jsonObject.put("status", "0");
        // 查询是否有灰名单记录
        Call call = APIClient.getInstance().httpGet("/trade/grey/list", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                ToastMessages.showWarningToast(errorMessage);
            }

            @Override
            public void onSuccess(String jsonData) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                try {
                    List<JSONObject> greyList = JSON.parseArray(jsonData, JSONObject.class);
                    int step = ((NFCLauncherActivity) lifecycleOwner).step;
                    if (step == 3) {
                        greyListPresentCity.j(greyList.size() > 0);
                    } else {
                        greyListPresent.j(greyList.size() > 0);
                    }
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        });
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }

    /**
     * Sends the rechargeId already stored; PartlyItemObserver and PrepayCallback both set it.
     */
    public void queryRechargeStatus() {
        DialogUtil.showDialogDelayed((NFCLauncherActivity) lifecycleOwner, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orgId", "1001");
        jsonObject.put("rechargeId", rechargeId.d());
        String param = JSON.toJSONString(jsonObject);
        int step = ((NFCLauncherActivity) lifecycleOwner).step;
        // 查询订单支付结果
        Call call = APIClient.getInstance().httpGet("/trade/recharge/get", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                DialogUtil.dismissDialogDelayed();
                NfcRechargeViewModel.this.errorMessage.j(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                DialogUtil.dismissDialogDelayed();
                try {
                    // An empty body counts as unpaid rather than as an error.
                    if (AppUtils.isEmpty(data)) {
                        if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                            paidStatusCity.j(false);
                        } else {
                            paidStatus.j(false);
                        }
                    } else {
                        JSONObject jsonObject = JSON.parseObject(data);
                        JSONArray payInfo = jsonObject.getJSONArray("payInfoList");
                        List<JSONObject> payInfoList = payInfo.toJavaList(JSONObject.class);
                        if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                            // Only the first payInfoList entry decides, and paid means payStatus
                            // "20". An empty or missing list throws inside the try and ends in
                            // errorMessage instead of a paid flag.
                            paidStatusCity.j(payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus")));
                        } else {
                            paidStatus.j(payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus")));
                        }
                    }
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        });
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }

    /**
     * writeResult is sent as given; WriteResultObserver passes "1" after its balance check. Any
     * successful response counts as written, and the body is not read.
     */
    public void confirmRecharge(String writeResult) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orgId", "1001");
        jsonObject.put("merchantNo", "YOUR_MERCHANT_NO");
        jsonObject.put("rechargeId", rechargeId.d());
        jsonObject.put("writeResult", writeResult);
        String param = JSON.toJSONString(jsonObject);
        Call call = APIClient.getInstance().httpPost("/trade/recharge/confirm", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                    writeSuccessCity.j(false);
                } else {
                    writeSuccess.j(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                    writeSuccessCity.j(true);
                } else {
                    writeSuccess.j(true);
                }
            }
        }, true);
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }

    /**
     * Numeric arguments go out as decimal strings, e.g. amt 2000 becomes "2000". A failure or an
     * unparsable response hands null to the same holder a success would use, so observers must
     * handle null.
     */
    public void swapMac(String cardNo, int amt, int cardTradeNo, int preMoney, String random, String walletId, String mac) {
        ((NFCLauncherActivity) lifecycleOwner).startLoading("写卡中...", false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardno", cardNo);
        jsonObject.put("amt", "" + amt);
        jsonObject.put("cardtradeno", "" + cardTradeNo);
        jsonObject.put("premoney", "" + preMoney);
        jsonObject.put("random", random);
        jsonObject.put("tradetype", "02");
        jsonObject.put("psamcardno", "112233445566");
        jsonObject.put("walletid", walletId);
        jsonObject.put("mactype", "01");
        jsonObject.put("mac", mac);

        Call call = APIClient.getInstance().httpPost("/trade/card/swapMac", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                int step = ((NFCLauncherActivity) lifecycleOwner).step;
                if (step == 3) {
                    macInfoTransit.j(null);
                } else if (step == 1) {
                    macInfoCity.j(null);
                } else {
                    macInfo.j(null);
                }
            }

            @Override
            public void onSuccess(String data) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    MacInfo mi = new MacInfo();
                    mi.setTrdate(jsonObject.getString("trdate"));
                    mi.setTrtime(jsonObject.getString("trtime"));
                    mi.setMac(jsonObject.getString("mac"));
                    if (((NFCLauncherActivity) lifecycleOwner).step == 3) {
                        macInfoTransit.j(mi);
                    } else if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                        macInfoCity.j(mi);
                    } else {
                        macInfo.j(mi);
                    }
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, true);
        state.state = 5;
        state.call = call;
        stateLiveData.j(state);
    }
}
