/*
 * Shows one dining hall entry on a detail screen. onCreateView inflates the detail layout, and
 * ButterKnife fills the annotated view fields through DiningHallDetailFragment_ViewBinding. Then
 * bindDetail copies values from a JSON object, passed in the fragment arguments, into those views.
 * The JSON keys match the entries DiningHallFragment lists. Clicks on the back, address and phone
 * rows all reach onClick, and only the back row has a branch there.
 */
package com.action.lifeservice;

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

import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;

/**
 * The view fields below stay null until ButterKnife.bind runs, and the binding's unbind sets them
 * back to null.
 */
public class DiningHallDetailFragment extends BaseFragment {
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dining_hall_details, container, false);
        // Has to run before bindDetail, because it assigns the view fields that bindDetail writes
        // into.
        ButterKnife.bind(this,view);
        bindDetail();
        return view;
    }

    private void bindDetail() {
        // Expects the arguments to hold the entry's JSON text under this key; every value set
        // below is read by key from that single parsed object.
        String jsonStr = getArguments().getString("key_fragment_params");
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);

        // The detailImageUrl string is passed to hostActivity.getDrawableId, and the result is
        // used as a drawable resource id; the sample dining hall entries carry
        // temp_img_dining_hall here.
        ivDetail.setImageResource(hostActivity.getDrawableId(jsonObject.getString("detailImageUrl")));
        tvName.setText(jsonObject.getString("name"));
        // The paint draws the name in simulated bold, so no bold font is needed.
        tvName.getPaint().setFakeBoldText(true);
        tvAddress.setText(jsonObject.getString("addressDetail"));
        tvPhone.setText(jsonObject.getString("icon_detail_phone"));
        tvBusinessTime.setText(jsonObject.getString("businessTime"));
        tvType.setText(jsonObject.getString("type"));
    }

    @Override
    public void onActivityReady(BaseActivity activity, String parameter1, String parameter2, ActionCallback callback) {

    }

    /**
     * The binding class attaches this one handler to all three rows, so the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_address, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                // popFragment takes this detail screen off, returning to whatever was shown
                // beneath it.
                popFragment();
                break;
        }
    }
}
