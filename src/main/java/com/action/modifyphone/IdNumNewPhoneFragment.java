/*
 * Second page of the ID-number route for changing the registered phone number. It collects a new
 * phone number and an SMS code, and when both pass validation on Submit it shows a success alert.
 * onCreateView inflates the layout, binds the views, and sets the title and the aligned field
 * labels. Clicks on the back row, the get-code button and Submit all arrive at onClick, which
 * tells them apart by view id.
 */
package com.action.modifyphone;

import android.os.Bundle;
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

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.AlertUtil;
import com.melvitix.jhsmk.ui.util.AlignedTextUtils;
import com.melvitix.jhsmk.ui.util.CheckUtil;

public class IdNumNewPhoneFragment extends BaseFragment{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_newphone)
    TextView tvNewphone;
    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_get_sms)
    Button btnGetSms;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_modify_register_phone4, container, false);

        // The title and label fields are null until this call, so initLabels must come after it.
        ButterKnife.bind(this,contentView);

        initLabels();

        return contentView;
    }

    @Override
    public void onActivityReady(BaseActivity baseActivity, String s, String s1, ActionCallback actionCallback) {

    }

    public void initLabels(){
        tvTitle.setText("修改注册手机号");
        // Both labels are aligned to the same width of 4, so the three-character code label is
        // padded to match the four-character phone label.
        tvNewphone.setText(AlignedTextUtils.alignText("新手机号",4));
        tvSms.setText(AlignedTextUtils.alignText("验证码",4));
    }

    /**
     * Uses the same pattern as IdNumFragment.validateInputs: the phone number first, then the SMS
     * code. Each is checked for emptiness before format, and the first failure shows one alert
     * built from string resources and returns false.
     */
    public boolean validateInputs() {
        //新手机号
        if (CheckUtil.isEmpty(etNewphone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_newPhone_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_newPhone), "确定");
            return false;
        }
        // Reached only with non-empty text, because an empty field has already returned false
        // above.
        if (!CheckUtil.isPhoneNumber(etNewphone.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_newPhone_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_newPhone), "确定");
            return false;
        }

        //验证码
        if (CheckUtil.isEmpty(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_sms), "确定");
            return false;
        }
        if (!CheckUtil.isSmsCode(etSms.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_sms_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_sms), "确定");
            return false;
        }

        return true;
    }

    @OnClick({R.id.ll_back, R.id.btn_get_sms, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back pops this page, returning to the previous one in the fragment stack.
                popFragment();
                break;
            case R.id.btn_get_sms:    //获取验证码
                break;
            case R.id.btn_submit:    //提交
                if (validateInputs()) {
                    // Shown only after both checks pass, and the page stays open after the alert.
                    AlertUtil.showAlert(getActivity(), "修改注册手机号成功", null, "确定");
                }
                break;
        }
    }

}
