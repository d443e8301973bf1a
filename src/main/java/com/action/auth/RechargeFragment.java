/*
 * Lets the user pick a recharge amount from a fixed grid of tiers, confirm with a transaction
 * password and post the request to the server. Picking a tier writes its value into tvRechargeAmt,
 * and both checkAmount and submitRecharge read that label. A recharge click runs checkAmount, then
 * the password dialog, then submitRecharge, which encrypts the password with RSA before sending
 * and shows a progress indicator until either callback fires. The back area pops the fragment.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.RechargeRVAdapter;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.RSAUtils;
import com.melvitix.jhsmk.ui.view.PasswordDialog;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseFragment {

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALT = 1;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_amount_menu)
    RecyclerView rvAmountMenu;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_recharge_amt)
    TextView tvRechargeAmt;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    // 金额档位列表适配器
    private RechargeRVAdapter amountAdapter;
    // 已选择的金额
    private String selectedAmount = "";

    /**
     * 输入框监听
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text other than the picked amount clears the grid highlight with -1. With "100"
            // selected, changing the text to "1000" deselects the tier, while text equal to "100"
            // keeps it.
            if (!selectedAmount.equals(s.toString())) {
                amountAdapter.setSelectedPosition(-1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        tvTitle.setText("在线充值");
        tvAmount.setText(AlignedTextUtils.alignText("金额", 2));

        amountAdapter = new RechargeRVAdapter(hostActivity);
        // 金额选择列表
        amountAdapter.setAmounts(getAmountList());
        amountAdapter.setListener(new RechargeRVAdapter.OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(int position, Object amount) {
                // Integer tiers become strings here, so the tier 500 is shown and later sent as
                // "500".
                selectedAmount = amount.toString();
                tvRechargeAmt.setText(selectedAmount);
            }
        });
        // Three columns over the six tiers give two rows: 50, 100, 200 and 300, 500, 1000.
        GridLayoutManager glm = new GridLayoutManager(hostActivity, 3,
                GridLayoutManager.VERTICAL, false);
        rvAmountMenu.setLayoutManager(glm);
        rvAmountMenu.setAdapter(amountAdapter);
    }

    private List<Integer> getAmountList() {
        List<Integer> list = new ArrayList<>();
        list.add(50);
        list.add(100);
        list.add(200);
        list.add(300);
        list.add(500);
        list.add(1000);
        return list;
    }

    @Override
    public void onActivityReady(BaseActivity activity, String from, String message, ActionCallback callback) {
    }

    @OnClick({R.id.btn_recharge, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // The password dialog opens only after the amount passes checkAmount.
                if (checkAmount())
                    showConfirmDialog();
                break;
            case R.id.ll_back:
                popFragment();
                break;
        }
    }

    // 确认充值信息的对话框
    private void showConfirmDialog() {
        PasswordDialog dialog = new PasswordDialog(hostActivity);
        dialog.show(new PasswordDialog.PasswordListener() {
            @Override
            public void onInputComplete(String password) {
                // An empty password ends the flow without sending anything.
                if (!TextUtils.isEmpty(password))
                    submitRecharge(password);
            }
        });
    }

    // 提交充值请求
    private void submitRecharge(String password) {
        JSONObject params = new JSONObject();
        // The amount comes from the label text, not from selectedAmount, so whatever the label
        // shows is what gets submitted.
        params.put("amt", tvRechargeAmt.getText());
        // Only the RSA-encrypted form of the password goes into the request, using the public key
        // parsed from PasswordInputAttrs.PUBLIC_KEY.
        params.put("TrsPwd", RSAUtils.encrypt(RSAUtils.getPublicKey(PasswordInputAttrs.PUBLIC_KEY), password));
        hostActivity.showProgress();
        HttpClient.getInstance(hostActivity)
                .post("OnlineRecharge.do", "",
                        params.toJSONString(), new HttpClient.Callback() {
                            // Both outcomes only hide the progress indicator shown before the
                            // post; the response content is not examined here.
                            @Override
                            public void onSuccess(Object object) {
                                hostActivity.hideProgress();
                            }

                            @Override
                            public void onFailure(Object object) {
                                hostActivity.hideProgress();
                            }
                        });
    }

    private boolean checkAmount() {
        // Rejects an empty amount first, then the exact text "0". Each failure shows a message and
        // returns false, so onClick opens no dialog.
        if (TextUtils.isEmpty(tvRechargeAmt.getText().toString())) {
            AlertUtil.showMessage(hostActivity, "充值金额不能为空");
            return false;
        } else if ("0".equals(tvRechargeAmt.getText().toString())){
            AlertUtil.showMessage(hostActivity, "充值金额不能为0");
            return false;
        } else
            return true;
    }
}
