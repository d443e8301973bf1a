/*
 * Second step of the payment screen setup, reached from OrderStatusCallback. It parses the order
 * detail, stores amt on the activity and posts PaymentInitTask to the UI thread with status,
 * description, merchant name, creation time and business type. It then requests the user's card
 * list at once, and CardListCallback handles that reply and dismisses the loading dialog.
 * PaymentInitTask and OrderTimeoutListener reach the activity through this object. Any exception
 * in parsing or sending goes through onFailure.
 */
package app.payment.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.payment.PaymentOperateActivity;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;
import app.common.DialogUtil;
import app.request.callback.ApiCallback;

/**
 * 订单详情查询回调处理器
 *
 * 核心功能：
 * 1. 解析和提取订单详细信息（金额、商户、描述等）
 * 2. 配置支付界面UI元素的显示状态和数据绑定
 * 3. 发起银行卡列表查询
 */
public class OrderDetailCallback implements ApiCallback {

    /** 关联的支付操作Activity实例，用于UI更新和状态管理 */
    public final PaymentOperateActivity activity;

    /**
     * 构造方法初始化订单详情回调处理器
     *
     * @param activity 关联的支付操作Activity实例
     */
    public OrderDetailCallback(PaymentOperateActivity activity){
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
     * 1. 解析订单详细信息JSON数据
     * 2. 提取订单关键字段（金额、商户、状态等）
     * 3. 在UI线程中配置支付界面
     * 4. 查询银行卡列表
     *
     * @param response 服务器返回的订单详情JSON响应数据
     */
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject orderInfo = JSON.parseObject(response);

            // 获取订单基本信息
            String status = orderInfo.getString("status");
            // 业务类型
            String businessType = orderInfo.getString("businessType");
            // 描述
            String description = orderInfo.getString("description");
            // 创建时间
            String createTime = orderInfo.getString("createTime");
            // 金额
            activity.amount = orderInfo.getString("amt");
            // 商户名称
            String merchantName = orderInfo.getString("merchantName");

            // activity.amount is written before this task is posted, because PaymentInitTask and
            // later PaySuccessNavigator both format it with centToYuan. The card request below is
            // sent whatever the status, including "99".
            activity.runOnUiThread(
                    new PaymentInitTask(this, status, description, merchantName, createTime, businessType));

            // <editor-fold desc="获取银行卡信息列表">
            // 创建空的JSON参数对象
            JSONObject params = new JSONObject();
            // 使用单例调用API发送请求
            PayAPIClient.getInstance().postRequest(
                    "/v1/user/findCardList",
                    params,
                    new CardListCallback(activity),
                    true
            );
            // </editor-fold>
        } catch (Exception e) {
            // Covers a null or unparsable body as well as a failure while building or sending the
            // card list request.
            onFailure(e.getMessage());
        }
    }
}
