/*
 * Shows one shop's details from a JSON string passed in the fragment arguments under
 * "key_fragment_params", hiding the rows whose field is empty, and handles taps on the back,
 * address and phone rows. onCreateView binds the views and then fills them through showDetails,
 * which parses the arguments into shopInfo. onClick later reads that same object, so showDetails
 * has to run before any tap is handled. Tapping the address opens a map fragment with the shop's
 * coordinates and name. Tapping the phone hands the displayed number to the dialer.
 */
package com.action.allianceshop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.action.web.MapFragment;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.jhsmk.R;

public class AllianceShopDetailFragment extends BaseFragment {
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
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.ll_business_time)
    LinearLayout llBusinessTime;
    @BindView(R.id.v_type)
    View vType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_server)
    LinearLayout llServer;

    /**
     * Parsed shop record. showDetails sets it and onClick reads the name and coordinates from it,
     * so it is null until the view has been created.
     */
    private JSONObject shopInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alliance_shop_detail, container, false);
        // Binding has to come before showDetails, because showDetails writes into the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        showDetails();

        return rootView;
    }

    private void showDetails() {
        tvTitle.setText("商户详情");
        // The arguments bundle is expected to carry the shop as a JSON object string under this
        // key. Every field below is read from the parsed object by name.
        shopInfo = JSONObject.parseObject(getArguments().getString("key_fragment_params"));
        ImageLoader.with(hostActivity).load(ivDetail, shopInfo.getString("DetailImageUrl"), R.drawable.home_bottom_def1);
        tvName.setText(shopInfo.getString("Lname"));

        // Each optional field follows one pattern: a non-empty value is shown, and a null or empty
        // one (TextUtils.isEmpty treats both as empty) hides its row and, for some rows, the view
        // beside it.
        if (!TextUtils.isEmpty(shopInfo.getString("Address"))) {
            tvAddress.setText(shopInfo.getString("Address"));
        } else {
            tvAddress.setVisibility(View.GONE);
            vPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopInfo.getString("Phone"))) {
            tvPhone.setText(shopInfo.getString("Phone"));
        } else {
            llPhone.setVisibility(View.GONE);
            vPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopInfo.getString("BusinessTime"))) {
            tvBusinessTime.setText(shopInfo.getString("BusinessTime"));
        } else {
            llBusinessTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopInfo.getString("WebsiteType"))) {
            tvType.setText(shopInfo.getString("WebsiteType"));
        } else {
            llType.setVisibility(View.GONE);
            vType.setVisibility(View.GONE);
        }

        // Only this row is set VISIBLE explicitly in the non-empty case, so it shows even if it
        // was hidden before.
        if (!TextUtils.isEmpty(shopInfo.getString("DetailIntroduce"))) {
            tvServer.setText(shopInfo.getString("DetailIntroduce"));
            llServer.setVisibility(View.VISIBLE);
        } else {
            llServer.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; this fragment takes all its input from its arguments.
     */
    @Override
    public void onActivityReady(BaseActivity hostActivity, String previousViewTag, String transferParams, ActionCallback callback) {

    }

    /**
     * Taps reach this method through the listeners attached when the views are bound in
     * onCreateView.
     */
    @OnClick({R.id.ll_address, R.id.ll_phone, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.ll_address:
                // The map is only opened when both coordinates are known
                if (TextUtils.isEmpty(shopInfo.getString("Latitude")) || TextUtils.isEmpty(shopInfo.getString("Longitude"))) {
                    // Without both coordinates the tap does nothing and no map is pushed.
                    return;
                }

                Bundle bundle = new Bundle();
                // The map's position is "longitude,latitude", e.g. "119.65,29.08".
                bundle.putString("location", shopInfo.getString("Longitude") + "," + shopInfo.getString("Latitude"));
                bundle.putString("name", shopInfo.getString("Lname"));

                MapFragment fragment = new MapFragment();
                fragment.setArguments(bundle);

                pushFragment(fragment, false);
                break;
            case R.id.ll_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the text currently shown, which showDetails set from "Phone". ACTION_DIAL
                // opens the dialer with the number filled in and does not place the call itself.
                intent.setData(Uri.parse("tel:" + tvPhone.getText()));
                hostActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
