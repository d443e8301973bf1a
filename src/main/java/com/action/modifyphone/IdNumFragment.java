/*
 * Shows a form for changing the registered phone number that asks for an ID number, a name and a
 * trade password, and moves on to IdNumNewPhoneFragment only when all three pass validation.
 * onCreateView inflates the layout, binds the annotated view fields and then fills in the labels.
 * Clicking Next runs validateInputs, which stops at the first failing check and shows a single
 * alert. Clicking the back row pops this fragment.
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

public class IdNumFragment extends BaseFragment{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idnumber)
    TextView tvIdnumber;
    @BindView(R.id.et_idnumber)
    EditText etIdnumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tradepwd)
    TextView tvTradepwd;
    @BindView(R.id.et_tradepwd)
    EditText etTradepwd;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_modify_register_phone3, container, false);

        // Binding has to come before initLabels, because the label fields stay null until they are
        // assigned from contentView.
        ButterKnife.bind(this, contentView);

        initLabels();

        return contentView;
    }

    @Override
    public void onActivityReady(BaseActivity baseActivity, String s, String s1, ActionCallback actionCallback) {

    }

    public void initLabels() {
        tvTitle.setText("修改注册手机号");
        // Every label goes through alignText with the same width of 4, so the two-character name
        // label gets the same target width as the four-character ones.
        tvIdnumber.setText(AlignedTextUtils.alignText("身份证号", 4));
        tvName.setText(AlignedTextUtils.alignText("姓名", 4));
        tvTradepwd.setText(AlignedTextUtils.alignText("交易密码", 4));
    }

    /**
     * Checks the fields in a fixed order: ID number, then name, then trade password. Each field is
     * checked for emptiness first and then for format. The first failure shows an alert whose
     * title and message come from string resources and returns false, so each call shows at most
     * one alert. The method returns true only when all six checks pass.
     */
    public boolean validateInputs() {
        //身份证号
        if (CheckUtil.isEmpty(etIdnumber.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_idNumber_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_idNumber), "确定");
            return false;
        }
        // The format check only ever sees non-empty text, because the empty case has already
        // returned above.
        if (!CheckUtil.isIdNumber(etIdnumber.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_idNumber_not_sure),
                    hostActivity.getResources().getString(R.string.err_entry_sure_idNumber), "确定");
            return false;
        }

        //姓名
        if (CheckUtil.isEmpty(etName.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_name_not_empty),
                    hostActivity.getResources().getString(R.string.err_entry_name), "确定");
            return false;
        }
        if (!CheckUtil.isName(etName.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_name_not_sure),
                    hostActivity.getResources().getString(R.string.err_entry_sure_name), "确定");
            return false;
        }

        //交易密码
        if (CheckUtil.isEmpty(etTradepwd.getText().toString())) {
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_tradePwd_not_empty),
                    hostActivity.getResources().getString(R.string.err_enter_tradePwd), "确定");
            return false;
        }
        // The trade password gets the same two-step treatment as the other fields, with its own
        // pair of error strings.
        if(!CheckUtil.isTradePassword(etTradepwd.getText().toString())){
            AlertUtil.showAlert(getActivity(),
                    hostActivity.getResources().getString(R.string.err_tradePwd_not_sure),
                    hostActivity.getResources().getString(R.string.err_enter_sure_tradePwd), "确定");
            return false;
        }

        return true;
    }

    @OnClick({R.id.ll_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back leaves this page without validating or keeping anything that was typed.
                popFragment();
                break;
            case R.id.btn_next:    //下一步
                if (validateInputs()) {
                    // A fresh IdNumNewPhoneFragment is pushed on each successful click, and none
                    // of the entered values are passed to it.
                    pushFragment(new IdNumNewPhoneFragment(), false);
                }
                break;
        }
    }

}
