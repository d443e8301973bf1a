/*
 * Queries the status of a paid order and hands the result to QueryStatusHandler on the UI thread.
 * initData takes the order number from the success_order extra, and initView starts the query.
 * Request or parse failures go to QueryFailNavigator through postFail.
 */
package com.melvitix.jhsmk.business.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.business.payment.payutils.PayAPIClient;

import app.request.callback.ApiCallback;
import app.payment.flow.QueryStatusHandler;
import app.payment.flow.QueryFailNavigator;

/**
 * 查询订单状态
 */
@SuppressLint("NonConstantResourceId")
public class PaymentQueryResultActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public String orderNo = "";

    /**
     * Counts the queries sent by queryOrderStatus; it is raised before each request goes out.
     */
    public int queryCount = 0;

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        //获取传过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String amount = bundle.getString("success_amt");
            // getString without a default returns null when the key is absent, replacing the
            // empty-string default.
            orderNo = bundle.getString("success_order");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initImmersionBar(true);
        queryOrderStatus();
    }

    public final void queryOrderStatus() {
        queryCount += 1;
        JSONObject obj = new JSONObject();
        obj.put("orderNo", orderNo);
        PayAPIClient.getInstance().postRequest("/v1/sdk/query", obj, new QueryResultCallback() {
            @Override
            public void onSuccess(final String message) {
                try {
                    // The reply must be a JSON object with status and statusDesc, and a non-JSON
                    // reply throws into the catch below. In the handler constructor, this is the
                    // callback, whose activity field reaches the page.
                    JSONObject json = JSON.parseObject(message);
                    final String status = json.getString("status");
                    final String statusDesc = json.getString("statusDesc");
                    runOnUiThread(new QueryStatusHandler(this, status, statusDesc));
                } catch (Exception e) {
                    String err = e.getMessage();
                    postFail(PaymentQueryResultActivity.this, err);
                }
            }

            @Override
            public void onFailure(String message) {
                postFail(PaymentQueryResultActivity.this, message);
            }
        }, true);
    }

    /**
     * This is static so that the anonymous callback can post the failure screen for the page it
     * belongs to.
     */
    public static void postFail(PaymentQueryResultActivity activity, String message) {
        activity.runOnUiThread(new QueryFailNavigator(activity, message));
    }

    /**
     * 收银台请求的应答，后续任务经 activity 回到页面
     */
    public abstract class QueryResultCallback implements ApiCallback {
        public final PaymentQueryResultActivity activity = PaymentQueryResultActivity.this;
    }
}
