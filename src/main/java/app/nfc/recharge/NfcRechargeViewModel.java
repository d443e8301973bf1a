/*
 * Holds the LiveData outputs of the NFC recharge flow and sends its backend requests through
 * APIClient. Each request method builds a JSON body, starts the call, then stores the returned
 * Call in the shared state with state 5 and posts stateLiveData. The response callbacks read the
 * launcher activity's step field when the response arrives and use it to choose between paired
 * outputs, such as macInfo, macInfoCity and macInfoTransit. lifecycleOwner is cast to
 * NFCLauncherActivity throughout, so this view model must be owned by that activity.
 */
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

import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;

import app.common.DialogUtil;
import app.common.ToastMessages;
import app.common.nfc.ApduUtils;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.request.viewmodel.RequestViewModel;

public class NfcRechargeViewModel extends RequestViewModel {
    public final MutableLiveData<CardInfoItem> cardInfoResult = new MutableLiveData<>();
    public final MutableLiveData<CardInfoItem> cardInfoCache = new MutableLiveData<>();
    public final MutableLiveData<CardInfoItem> cardInfoHistory = new MutableLiveData<>();
    public final MutableLiveData<CardInfoItem> cardInfo = new MutableLiveData<>();

    /**
     * Each plain/City pair is fed by the same request. Which member gets the value depends on the
     * launcher step when the response arrives.
     */
    public final MutableLiveData<Boolean> greyListPresent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> greyListPresentCity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rechargeSuccess = new MutableLiveData<>();
    public final MutableLiveData<NFCPartlyItem> partlyItem = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rechargeSuccessCity = new MutableLiveData<>();
    public final MutableLiveData<String> prepay = new MutableLiveData<>();                  // 支付prepay
    public final MutableLiveData<String> rechargeId = new MutableLiveData<>();             // 充值订单id
    public final MutableLiveData<Boolean> paidStatus = new MutableLiveData<>();              // 充值订单支付状态
    public final MutableLiveData<Boolean> paidStatusCity = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();          // 查询失败
    public final MutableLiveData<Integer> availableBalance = new MutableLiveData<>();      // 可用余额
    public final MutableLiveData<String> transferId = new MutableLiveData<>();             // 充值转账id
    public final MutableLiveData<Boolean> writeSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> writeSuccessCity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    /**
     * For swapMac, a null value means the request or its parsing failed, and a MacInfo means
     * success.
     */
    public final MutableLiveData<MacInfo> macInfo = new MutableLiveData<>();
    public final MutableLiveData<MacInfo> macInfoCity = new MutableLiveData<>();
    public final MutableLiveData<MacInfo> macInfoTransit = new MutableLiveData<>();
    public final MutableLiveData<String> cardNoCache = new MutableLiveData<>();
    public final MutableLiveData<String> balanceCache = new MutableLiveData<>();
    public final MutableLiveData<String> tradeCache = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> certInfo = new MutableLiveData<>();               // 账户信息
    public final MutableLiveData<String> rechargeError = new MutableLiveData<>();          // 充值失败原因(接口请求失败)

    /**
     * Posts the available balance of the account whose accType is "300004". If several entries
     * match, the last one wins. If none match, or the array is empty, 0 is posted.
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
                    // Example: [{accType "300001", availableBalance 500}, {accType "300004",
                    // availableBalance 1200}] posts 1200.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        if ("300004".equals(jsonObject.getString("accType"))) {
                            money = jsonObject.getIntValue("availableBalance");
                        }
                    }
                    availableBalance.postValue(money);
                } catch (Exception e) {
                    ToastMessages.showWarningToast(e.getMessage());
                }
            }
        }, true);
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * Asks the backend for the cardholder's name and certificate number. Depending on the
     * response, the answer comes directly or by first running a card command through tech. The
     * same random value sjs, upper-cased, fills all four SJS fields. aaz501 is also upper-cased,
     * so a null aaz501 or sjs throws before any request is sent.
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
                        // "-1" shows the server's description. "1" carries the name and
                        // certificate number directly. "9" requires a card command first. Any
                        // other code shows a generic error.
                        if ("-1".equals(responseCode)) {
                            ToastMessages.showLongWarning(responseDesc);
                        } else if ("1".equals(responseCode)) {
                            String aac003 = jsonObject.getString("AAC003");
                            String aac002 = jsonObject.getString("AAC002");
                            JSONObject certInfoItem = new JSONObject();
                            certInfoItem.put("name", aac003);
                            certInfoItem.put("certNo", aac002);
                            certInfo.postValue(certInfoItem);
                        } else if ("9".equals(responseCode)) {
                            // 卡片外部认证
                            String result2 = jsonObject.getString("RESULT2");
                            // Fewer than 16 characters in RESULT2 is treated like an empty one,
                            // because the command below needs the first 16.
                            if (AppUtils.isNotEmpty(result2) && result2.length() >= 16) {
                                // sjs is appended as passed in, not upper-cased as in the request.
                                // The command runs on the same IsoDep handle given to
                                // queryCardInfo, so that handle is still used when this response
                                // arrives.
                                String apduPersonInfo = "0082000A10" + result2.substring(0, 16) + sjs;
                                JSONObject certInfoItem = ApduUtils.readNameAndCertNo(tech, apduPersonInfo);
                                certInfo.postValue(certInfoItem);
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
        stateLiveData.postValue(state);
    }

    /**
     * Checks whether the card has open grey records (status "0") and posts true when the returned
     * list is non-empty. Step 3 targets greyListPresentCity, and any other step targets
     * greyListPresent.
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
                        greyListPresentCity.postValue(greyList.size() > 0);
                    } else {
                        greyListPresent.postValue(greyList.size() > 0);
                    }
                } catch (Exception e) {
                    // Parse errors go through onFailure, so dismissLoading runs and the message is
                    // shown as a toast.
                    onFailure(e.getMessage());
                }
            }
        });
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * Reads rechargeId at call time, so the id must already be set. PartlyItemObserver uses
     * setValue just before calling this, so the value is visible right away.
     */
    public void queryRechargeStatus() {
        DialogUtil.showDialogDelayed((NFCLauncherActivity) lifecycleOwner, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orgId", "1001");
        jsonObject.put("rechargeId", rechargeId.getValue());
        String param = JSON.toJSONString(jsonObject);
        int step = ((NFCLauncherActivity) lifecycleOwner).step;
        // 查询订单支付结果
        Call call = APIClient.getInstance().httpGet("/trade/recharge/get", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                DialogUtil.dismissDialogDelayed();
                NfcRechargeViewModel.this.errorMessage.postValue(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                DialogUtil.dismissDialogDelayed();
                try {
                    // An empty body is reported as unpaid, not as an error.
                    if (AppUtils.isEmpty(data)) {
                        if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                            paidStatusCity.postValue(false);
                        } else {
                            paidStatus.postValue(false);
                        }
                    } else {
                        JSONObject jsonObject = JSON.parseObject(data);
                        JSONArray payInfo = jsonObject.getJSONArray("payInfoList");
                        // Only the first pay record is checked, and payStatus "20" counts as paid.
                        // A missing or empty payInfoList throws and reaches onFailure, so it shows
                        // up as errorMessage rather than as false.
                        List<JSONObject> payInfoList = payInfo.toJavaList(JSONObject.class);
                        // Here step 1 selects the City output, unlike queryGreyList, which uses
                        // step 3.
                        if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                            paidStatusCity.postValue(payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus")));
                        } else {
                            paidStatus.postValue(payInfoList.get(0) != null && "20".equals(payInfoList.get(0).getString("payStatus")));
                        }
                    }
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        });
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * Reports the write result for the current rechargeId. Only whether the request succeeded is
     * posted to writeSuccess or writeSuccessCity, and the response body is ignored.
     */
    public void confirmRecharge(String writeResult) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orgId", "1001");
        jsonObject.put("merchantNo", "YOUR_MERCHANT_NO");
        jsonObject.put("rechargeId", rechargeId.getValue());
        jsonObject.put("writeResult", writeResult);
        String param = JSON.toJSONString(jsonObject);
        Call call = APIClient.getInstance().httpPost("/trade/recharge/confirm", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String errorMessage) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                    writeSuccessCity.postValue(false);
                } else {
                    writeSuccess.postValue(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                ((NFCLauncherActivity) lifecycleOwner).dismissLoading();
                if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                    writeSuccessCity.postValue(true);
                } else {
                    writeSuccess.postValue(true);
                }
            }
        }, true);
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * Sends the card's write data to get a MAC for the write. The integer values are sent as
     * strings. tradetype, psamcardno and mactype are fixed.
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
                // Failure posts null to the same output that success would use, so each observer
                // can tell the two apart. Step 3 goes to Transit, step 1 to City, and any other
                // step to macInfo.
                int step = ((NFCLauncherActivity) lifecycleOwner).step;
                if (step == 3) {
                    macInfoTransit.postValue(null);
                } else if (step == 1) {
                    macInfoCity.postValue(null);
                } else {
                    macInfo.postValue(null);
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
                        macInfoTransit.postValue(mi);
                    } else if (((NFCLauncherActivity) lifecycleOwner).step == 1) {
                        macInfoCity.postValue(mi);
                    } else {
                        macInfo.postValue(mi);
                    }
                } catch (Exception e) {
                    // A parse error posts null through onFailure, the same as a failed request.
                    onFailure(e.getMessage());
                }
            }
        }, true);
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }
}
