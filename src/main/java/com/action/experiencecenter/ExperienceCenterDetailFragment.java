/*
 * Shows one experience-center entry on a detail screen. onCreateView inflates the layout, lets
 * ButterKnife fill the annotated view fields, then has bindDetails copy values from a JSON string
 * in the fragment arguments into those views. The binding object kept in unbinder is released in
 * onDestroyView, and the back row pops the fragment.
 */
package com.action.experiencecenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;

public class ExperienceCenterDetailFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Held from onCreateView until onDestroyView. It is set to null after unbinding so that a
     * second onDestroyView never reaches the binding's unbind again, which throws once the binding
     * is cleared.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_museum_detail, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        // Must follow ButterKnife.bind, since bindDetails writes to the bound view fields, which
        // are null before binding.
        bindDetails();
        return mainView;
    }

    private void bindDetails() {
        tvTitle.setText("体验中心");
        // Requires arguments holding a JSON object string under this key; with no arguments
        // getArguments() returns null and this line throws. The keys read below match those in
        // each entry of the list screen's sample data.
        JSONObject argsJson = JSONObject.parseObject(getArguments().getString("key_fragment_params"));
        // The detailImageUrl value goes to the host's getDrawableId, and the returned id is set as
        // a drawable resource, so the value must name a bundled resource rather than a remote
        // image.
        ivDetail.setImageResource(hostActivity.getDrawableId(argsJson.getString("detailImageUrl")));
        tvName.setText(argsJson.getString("name"));
        // Bolds the name by flagging the view's existing paint instead of switching typeface.
        tvName.getPaint().setFakeBoldText(true);
        tvAddress.setText(argsJson.getString("addressDetail"));
        tvPhone.setText(argsJson.getString("icon_detail_phone"));
        tvBusinessTime.setText(argsJson.getString("businessTime"));
        tvType.setText(argsJson.getString("type"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityReady(BaseActivity host, String id, String args, ActionCallback callback) {
    }

    @OnClick({R.id.ll_back, R.id.ll_address, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back row has a case here; it calls popFragment from the base class.
            case R.id.ll_back:
                popFragment();
                break;
        }
    }
}
