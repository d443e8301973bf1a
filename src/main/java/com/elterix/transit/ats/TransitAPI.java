/*
 * Builds the parameter maps for the transit gateway's endpoints and hands them to
 * TransitHttpClient, which signs and sends them. Most methods return an unexecuted Call, so the
 * caller executes or enqueues it and parses the reply itself. The damaged-card and SMS methods at
 * the end work differently. They execute synchronously and turn the reply into a typed result
 * through doResponse and a Block parser. Fields are put under the keys the gateway expects, which
 * sometimes differ from the argument names.
 */
package com.elterix.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.model.Order;
import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ticket.TicketRepair;

import app.transit.ats.CardRefundProgressParser;
import app.transit.ats.DamagedCardRefundApplyParser;
import app.transit.ats.DamagedCardRefundDetailParser;
import app.transit.ats.SmsCodeSendParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TransitAPI {

    /**
     * Parser that turns the raw response body text into the result type; each parser INSTANCE
     * passed to doResponse below must implement it.
     */
    public interface Block<T> {
        T execute(String response);
    }

    /**
     * Throws TransitException when the HTTP status is outside 2xx, carrying the status message, or
     * when there is no body. Otherwise it reads the body as a String, which also closes it, and
     * gives that text to the parser. An IOException during that read is wrapped in
     * TransitException.
     */
    private static <T> T doResponse(Response response, Block<T> block) throws TransitException {
        if (!response.isSuccessful()) {
            throw new TransitException(10010, response.message());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new TransitException(10012, "");
        }

        try {
            return block.execute(body.string());
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * 获取订单号
     */
    public static Call createOrder(String appCode, Order.Type orderType, Order.Payment payment, String paymentAmount, String oemIssueCouponAmount, String oemRechargeCouponAmount, String shiftOrderNo, String cardSubType,String userId) {
        // Optional fields are added only when non-empty, and TextUtils.isEmpty treats null as
        // empty. cardSubType and userId are put even when null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_code", appCode);
        map.put("order_type", orderType.getCode());
        if (payment != null) {
            map.put("payment_channel_type", payment.getChannel());

        }
        if (!TextUtils.isEmpty(paymentAmount)) {
            // payment_amount is sent as a JSON number, while the coupon amounts stay strings. A
            // non-integer string such as "12.5" makes parseInt throw NumberFormatException before
            // any Call is built.
            map.put("payment_amount", Integer.parseInt(paymentAmount));
        }
        if (!TextUtils.isEmpty(oemIssueCouponAmount)) {
            map.put("oem_issue_coupon_amount", oemIssueCouponAmount);
        }
        if (!TextUtils.isEmpty(oemRechargeCouponAmount)) {
            map.put("oem_recharge_coupon_amount", oemRechargeCouponAmount);
        }
        if (!TextUtils.isEmpty(shiftOrderNo)) {
            map.put("shift_order_no", shiftOrderNo);
        }
        map.put("cardSubType", cardSubType);
        map.put("userId", userId);

        return TransitHttpClient.post("/v1/get_order_no", map);
    }

    /**
     * 退款
     */
    public static Call refund(String appCode, String authCode, String aliUserId, String cardSubType) {
        // accountsType and channel_type are fixed to ALIPAY; the caller supplies only the auth
        // code and the user id for the extra block.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_code", appCode);
        map.put("accountsType", "ALIPAY");
        map.put("cardSubType", cardSubType);

        HashMap<String, Object> extra = new HashMap<>();
        extra.put("auth_code", authCode);
        extra.put("alipay_userId", aliUserId);
        extra.put("channel_type", "ALIPAY");

        // extra is serialized to a JSON string and sent as a string field, not a nested object, so
        // the signing string built in TransitHttpClient also holds that JSON text.
        map.put("extra", new Gson().toJson(extra));

        return TransitHttpClient.post("/v1/refund_service_fee", map);
    }

    /**
     * 预申请删卡
     */
    public static Call applyToDeleteCard(String appCode, String authCode, String aliUserId, String cardSubType, int balance,String userId) {
        // Uses the same extra layout as refund but without channel_type, and sends the balance as
        // a JSON number along with userId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_code", appCode);
        map.put("accountsType", "ALIPAY");
        map.put("cardSubType", cardSubType);
        map.put("balance", balance);
        map.put("userId", userId);

        HashMap<String, Object> extra = new HashMap<>();
        extra.put("auth_code", authCode);
        extra.put("alipay_userId", aliUserId);

        map.put("extra", new Gson().toJson(extra));

        return TransitHttpClient.post("/v1/ticket/apply", map);
    }

    /**
     * 查询订单
     */
    public static Call getOrderDetail(String snbOrderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("snb_order_no", snbOrderNo);
        return TransitHttpClient.post("/v1/get_order_detail", map);
    }

    /**
     * 查询订单列表
     */
    public static Call getOrderList(String cardNo, String appCode, String startTime, String endTime, String count,
                                    Order.Category orderCategory) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty or null card number sets query_type to 2 and leaves out card_no; otherwise
        // query_type is 1 and card_no is sent.
        if (TextUtils.isEmpty(cardNo)) {
            map.put("query_type", 2);
        } else {
            map.put("query_type", 1);
            map.put("card_no", cardNo);
        }
        map.put("app_code", appCode);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // A null category falls back to Order.Category.all, so order_category is never null in the
        // request.
        map.put("order_category", orderCategory == null ? Order.Category.all:orderCategory);
        map.put("count", count);

        return TransitHttpClient.post("/v1/get_order_status", map);
    }

    private static List<PayChannelInfo> fromJson(String json) throws TransitException {
        if (TextUtils.isEmpty(json))
            throw new TransitException(10076, "支付渠道获取失败");
        TransitResult<List<PayChannelInfo>> result = new Gson().fromJson(json, new TypeToken<TransitResult<List<PayChannelInfo>>>() {
        }.getType());

        if (!result.isAtsOK()) {
            throw new TransitException(10076, result.getMessage());
        }
        List<PayChannelInfo> payChannels = result.getData();
        if (payChannels == null) {
            throw new TransitException(10012, "错误的返回值");
        }

        return payChannels;
    }

    /**
     * 获取AppCode
     */
    public static Call getAppCode(String partnerId, String appCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("partnerId", partnerId);
        map.put("appCode", appCode);

        return TransitHttpClient.post("/v1/map_appCode", map);
    }

    /**
     * 根据卡号查询卡片信息
     */

    public static Call getCardDetailsInfo(String cardNo, String appCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("appCode", appCode);
        return TransitHttpClient.post("/v1/findCardInfo", map);
    }

    /**
     * 获取AuthToken
     */
    public static Call getPayAuthToken(String appCode, String cardSubType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);
        return TransitHttpClient.post("/v1/getPayAuthToken", map);
    }

    /**
     * 通过authCode换取Token
     */
    @Deprecated
    public static Call exchangeToken(String appCode, String authCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("authCode", authCode);
        return TransitHttpClient.post("/v2.0/order/exchangeToken", map);
    }

    /**
     * 获取实名校验入参信息
     */
    public static Call getPayInputInfo(String appId, String appCode, String cardSubType, String userName, String certNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);
        map.put("userName", userName);
        map.put("certNo", certNo);
        return TransitHttpClient.post("/v1/getPayInputInfo", map);
    }

    /**
     * 实名认证
     */
    public static Call realNameVerify(String appId, String appCode, String cardSubType, String userName, String certNo) {
        // The userName argument is sent under the authCode key and certNo under verifyId, not
        // under the keys getPayInputInfo uses for them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);
        map.put("authCode", userName);
        map.put("verifyId", certNo);
        return TransitHttpClient.post("/v1/realNameVerify", map);
    }

    /**
     * 获取退款订单详情
     */
    public static Call getRefundOrderDetails(String workNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("workNo", workNo);
        return TransitHttpClient.post("/v1/queryCustomerWorkDetail", map);
    }

    /**
     * 获取服务网点
     */
    public static Call getServiceNetWord(String appId, String appCode, String cardSubType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);

        return TransitHttpClient.post("/v1/getServiceNetwork", map);
    }

    public static Call getSdkCardConfig(String appId, String appCode, String cardSubType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);
        // platformDivision is a fixed value sent on every call, as in getSdkUIConfig.
        map.put("platformDivision", "1");

        return TransitHttpClient.post("/v1/getSdkCardUIConfig", map);
    }

    public static Call getHomeNotify(String appId, String appCode, String version) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        // The version argument is sent under the vendor key.
        map.put("vendor", version);

        return TransitHttpClient.post("/v1/queryHomePageNotification", map);
    }

    public static Call getTransactionFee(String appCode, String controlType,String cardSubType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        // The controlType argument is sent under the businessType key.
        map.put("businessType", controlType);
        map.put("cardSubType", cardSubType);

        return TransitHttpClient.post("/v1/get_transaction_fee", map);
    }

    public static Call getSdkUIConfig(String appId, String appCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        map.put("platformDivision", "1");

        return TransitHttpClient.post("/v1/getSdkAppUIConfigNew", map);
    }

    public static Call getCardInfo(String appCode, String cardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("cardNo", cardNo);

        return TransitHttpClient.post("/v1/queryCardInfo", map);
    }

    public static Call queryPayChannelDiscount(String appId, String appCode, String cardNo, String vendor) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        // The cardNo argument is sent under the userId key.
        map.put("userId", cardNo);
        map.put("vendor", vendor);

        return TransitHttpClient.post("/v1/queryPayChannelDiscount", map);
    }

    public static Call feedback(Map<String, Object> params) {
        // The caller's map is passed through unchanged, so the caller chooses the field names; the
        // same holds for the ticket methods that follow.
        return TransitHttpClient.post("/v1/ticket/add", params);
    }

    public static Call clientTicketList(Map<String, Object> params) {
        return TransitHttpClient.post("/v1/ticket/clientTicketList", params);
    }

    public static Call clientTicketDetail(Map<String, Object> params) {
        return TransitHttpClient.post("/v1/ticket/clientTicketDetail", params);
    }

    public static Call clientReply() {
        // An empty map gives {} as the JSON body and an empty body in the signing string.
        HashMap<String, Object> map = new HashMap<>();
        return TransitHttpClient.post("/v1/ticket/clientReply", map);
    }

    public static Call clientUpload(Map<String, Object> params) {
        return TransitHttpClient.post("/v1/ticket/clientUpload", params);
    }

    public static Call clientResolve(Map<String, Object> params) {
        return TransitHttpClient.post("/v1/ticket/clientResolve", params);
    }

    public static Call removeFile(Map<String, Object> params) {
        return TransitHttpClient.post("/v1/ticket/removeFile", params);
    }

    public static Call showFile(String params) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends a GET with params appended to the path; with the empty map no query string is
        // added.
        return TransitHttpClient.get("/v1/ticket/showFile/" + params, map);
    }

    public static Call checkSpecialCard(String appId, String appCode, String cardSubType, String userId, String authCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appCode", appCode);
        map.put("cardSubType", cardSubType);
        map.put("userId", userId);
        // The authCode argument is sent under the accountId key.
        map.put("accountId", authCode);
        return TransitHttpClient.post("/v1/validateSpecialCardInfo", map);
    }

    public static Call queryAdverts(List<String> cardNoList,  String position, String mobileNo,List<String> appCodeList) {
        HashMap<String, Object> map = new HashMap<>();
        // The lists become JSON arrays in the body, while the signing string holds their toString
        // form.
        map.put("cardNoList", cardNoList);
        map.put("position", position);
        map.put("mobileNo", mobileNo);
        map.put("appCodeList", appCodeList);
        return TransitHttpClient.post("/v1/getBannerList", map);
    }

    /**
     * 损坏卡申请退款
     */
    @SneakyThrows
    public static boolean refundBadCard(Map<String, Object> param) {
        // execute() runs the request synchronously on the calling thread, so on Android this must
        // not be the main thread. @SneakyThrows lets the checked TransitException escape without a
        // throws clause.
        try {
            Response response = TransitHttpClient.post("/v1/ticket/refundBadCard", param).execute();

            return doResponse(response, DamagedCardRefundApplyParser.INSTANCE);
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * 损坏卡退款申请记录
     */
    @SneakyThrows
    public static List<TicketRepair> queryBadCardRefundRecord(Map<String, Object> param) {
        try {
            String model = "";
            // The key test below picks which of the two record routes is called, and model is
            // always reassigned before use.
            if (param.containsKey("")) {
                model = "queryBadCardRefundRecord";
            } else {
                model = "queryBadCardRefundHistoryRecord";
            }

            Call call = TransitHttpClient.post("/v1/ticket/" + model, param);
            Response response = call.execute();
            return doResponse(response, CardRefundProgressParser.INSTANCE);
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * 查询损坏卡退款详情
     */
    @SneakyThrows
    public static List<TicketRefundDetail> queryBadCardRefundDetails(Map<String, Object> param) {
        try {
            // Follows the same synchronous pattern as refundBadCard, with
            // DamagedCardRefundDetailParser producing the list.
            Call call = TransitHttpClient.post("/v1/ticket/queryBadCardRefundDetails", param);
            Response response = call.execute();
            return doResponse(response, DamagedCardRefundDetailParser.INSTANCE);
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * 发送短信验证码
     */
    @SneakyThrows
    public static boolean sendMessage(Map<String, Object> param) {
        try {
            // Follows the same synchronous pattern, with SmsCodeSendParser deciding the boolean
            // result.
            Call call = TransitHttpClient.post("/v1/ticket/otpRequest", param);
            Response response = call.execute();
            return doResponse(response, SmsCodeSendParser.INSTANCE);
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

}
