/*
 * First step of the payment screen setup. It stores the private key, AES key and merchant name
 * from the response in static MerchantConfig fields, so they are shared process-wide and not held
 * by the activity. It keeps the supported payment method list on the activity and, when that list
 * is not empty, queries order details for activity.orderNo with OrderDetailCallback as the next
 * step. The loading dialog stays open on success so it spans the following requests, and every
 * failure path dismisses it through onFailure.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;
import d.e.a.d.j.logging.MerchantConfig;
import app.request.callback.ApiCallback;
import app.common.DialogUtil;

/**
 * 商户配置查询回调处理器
 *
 * 核心功能：
 * 1. 保存商户密钥和商户名称
 * 2. 保存支持的支付方式，未开通时按失败处理
 * 3. 发起订单详情查询
 */
public class OrderStatusCallback implements ApiCallback {

    /** 关联的支付操作Activity实例 */
    public final PaymentOperateActivity activity;

    /**
     * 构造方法初始化回调处理器
     *
     * @param activity 关联的支付操作Activity实例
     */
    public OrderStatusCallback(PaymentOperateActivity activity) {
        this.activity = activity;
    }

    /**
     * 网络请求失败回调处理
     *
     * 1. 关闭加载对话框
     * 2. 交由Activity进行错误展示和处理
     *
     * @param msg 错误信息
     */
    @Override
    public void onFailure(String msg) {
        // 关闭加载对话框
        DialogUtil.dismissDialogDelayed();
        // 调用Activity静态方法进行错误展示和处理
        PaymentOperateActivity.postFail(activity, msg);
    }

    /**
     * 网络请求成功回调处理
     *
     * 1. 解析商户配置JSON数据
     * 2. 保存密钥、商户名称和支持的支付方式
     * 3. 触发订单详情查询
     *
     * @param response 服务器返回的JSON响应数据
     */
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject merchantInfo = JSON.parseObject(response);

            // 私钥
            MerchantConfig.privateKey = merchantInfo.getString("privateKey");
            // AES密钥
            MerchantConfig.aesKey = merchantInfo.getString("aesKey");
            // 商户名称
            MerchantConfig.merchantName = merchantInfo.getString("merchantName");

            // 获取支持的支付方式列表
            JSONArray paymentMethods = merchantInfo.getJSONArray("supportedPaymentMethods");
            // PaymentInitTask later reads supportedMethods to show the payment buttons. A missing
            // supportedPaymentMethods key makes getJSONArray return null, so toJavaList throws and
            // the catch reports the failure.
            activity.supportedMethods = paymentMethods.toJavaList(String.class);

            if (activity.supportedMethods.size() > 0) {

                // <editor-fold desc="获取支付详情">
                // 创建请求参数对象
                JSONObject params = new JSONObject();
                // orderNo is read from the activity, so it has to be set before the merchant
                // response arrives.
                params.put("orderNo", activity.orderNo);
                // 使用单例调用API发送请求
                PayAPIClient.getInstance().postRequest(
                        "/v1/sdk/query",
                        params,
                        new OrderDetailCallback(activity),
                        true
                );
                // </editor-fold>
            } else {
                // With no enabled method, neither the order detail nor the card list request is
                // ever sent.
                onFailure("未开通支付功能");
            }

        } catch (Exception e) {
            onFailure(e.getMessage());
        }
    }
}
