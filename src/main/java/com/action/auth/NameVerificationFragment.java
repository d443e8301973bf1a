/*
 * Runs the real-name verification form for card number, name and ID number. onCreateView binds the
 * views and sets the title and aligned captions. A submit tap runs validateInput and then
 * submitVerification, which posts the three values. On an accepted response it writes the verified
 * identity into both the stored auth token and the cached UserInfo before the user confirms and
 * the screen pops.
 */
package com.action.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.CardListBean;
import com.melvitix.jhsmk.bean.UserInfo;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;
import com.melvitix.jhsmk.ui.util.NApplication;
import com.melvitix.jhsmk.ui.util.ResponseUtil;

import java.util.ArrayList;
import java.util.List;

public class NameVerificationFragment extends BaseFragment {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_verification, container, false);
        ButterKnife.bind(this, view);

        initTexts();

        return view;
    }

    /**
     * The three captions are padded to a width of four characters so the fields line up.
     */
    private void initTexts() {
        tvTitle.setText("实名认证");
        tvCard.setText(AlignedTextUtils.align("卡号", 4));
        tvName.setText(AlignedTextUtils.align("姓名", 4));
        tvIdNum.setText(AlignedTextUtils.align("身份证号", 4));
    }

    @Override
    public void onActivityReady(BaseActivity activity, String tag, String params, ActionCallback callback) {

    }

    /**
     * Submit validates first and sends the request only if every check passes. Back pops this
     * screen with nothing saved.
     */
    @OnClick({R.id.btn_submit, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validateInput()) {
                    submitVerification();
                }
                break;
            case R.id.ll_back:
                popFragment();
                break;
        }
    }

    private void submitVerification() {
        JSONObject json = new JSONObject();
        json.put("UserName", etName.getText().toString());
        json.put("CardNo", etCard.getText().toString());
        json.put("IdNo", etIdNum.getText().toString());

        hostActivity.showLoading();
        HttpClient.getInstance(hostActivity).post("ShiMingRz.do", 0, json.toJSONString(), new HttpClient.Callback() {
            @Override
            public void onSuccess(Object object) {
                // Loading is hidden before the response check because both outcomes end the wait.
                hostActivity.hideLoading();
                if (ResponseUtil.isResponseOk(hostActivity, object)) {
                    JSONObject json = JSON.parseObject(object.toString());

                    /**更新本地信息**/
                    NApplication application = (NApplication) hostActivity.getApplication();
                    // The auth token holds the login response JSON. IdNo is written into that JSON
                    // and the whole object is re-serialized, so anything that later reads the
                    // token sees the verified ID.
                    JSONObject temp = JSON.parseObject(application.getAuthToken());
                    temp.put("IdNo", etIdNum.getText().toString());
                    application.setAuthToken(temp.toJSONString());
                    // The cached UserInfo is changed in place and then stored again with
                    // setUserInfo.
                    UserInfo userInfo = application.getUserInfo();
                    userInfo.setIdNo(etIdNum.getText().toString());
                    userInfo.setCifName(etName.getText().toString());

                    // The card list is replaced by one card that carries only the submitted card
                    // number. Any cards loaded at login are dropped.
                    List<CardListBean.CardBean> cardBeans = new ArrayList<>();
                    CardListBean.CardBean cardBean = new CardListBean.CardBean();
                    cardBean.setAcNo(etCard.getText().toString());
                    cardBeans.add(cardBean);
                    userInfo.setCardList(cardBeans);
                    // The transaction-password state is set to "0" locally without asking the
                    // server.
                    userInfo.setTrsPwdState("0");

                    application.setUserInfo(userInfo);

                    // The screen closes only when the user taps confirm, because onCancel is
                    // empty.
                    AlertUtil.showConfirm(hostActivity, "", "实名认证成功", "",
                            "确定", new AlertUtil.CallBack() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    popFragment();
                                }
                            });
                }
            }

            @Override
            public void onFailure(Object object) {
                // A failed request only hides loading. No message is shown and nothing is stored.
                hostActivity.hideLoading();
            }
        });
    }

    /**
     * Checks run in the order card number, name, ID number, each for empty and then for format.
     * The first failure shows its message and returns false, so one tap reports at most one
     * problem.
     */
    public boolean validateInput() {
        boolean res = false;

        if (CheckUtil.isEmpty(etCard.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_cardNumber_not_empty));
        } else if (!CheckUtil.isValidCardNumber(etCard.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_cardNumber_not_sure));
        } else if (CheckUtil.isEmpty(etName.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_name_not_empty));
        } else if (!CheckUtil.isValidName(etName.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_name_not_sure));
        } else if (CheckUtil.isEmpty(etIdNum.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_idNumber_not_empty));
        } else if (!CheckUtil.isValidIdNumber(etIdNum.getText().toString())) {
            AlertUtil.showMessage(hostActivity, hostActivity.getResources().getString(R.string.err_idNumber_not_sure));
        } else {
            res = true;
        }

        return res;
    }
}
