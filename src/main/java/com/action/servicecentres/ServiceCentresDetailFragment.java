/*
 * Shows one service centre's details, taken from a JSON string in the fragment arguments, and lets
 * the user go back, open a map at the centre's coordinates, or dial its phone number. onCreateView
 * inflates the layout and binds the views, then bindDetail parses the argument into the detail
 * field and fills the rows. onClick reads detail again later to build the map request. Optional
 * rows are hidden when their value is empty, and for phone and type a separate companion view is
 * hidden too. The dial action takes the number from the text shown in tvPhone, not from detail.
 */
package com.action.servicecentres;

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
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.jhsmk.R;

public class ServiceCentresDetailFragment extends BaseFragment {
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
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    /**
     * Set once in bindDetail and read again in onClick for the coordinates and the name; it stays
     * null until onCreateView has run.
     */
    private JSONObject detail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_service_centres_detail, container, false);
        // Must come before bindDetail, because bindDetail writes into the bound view fields, which
        // are null until binding has assigned them.
        ButterKnife.bind(this, view);
        bindDetail();
        return view;
    }

    private void bindDetail() {
        tvTitle.setText("网点详情");
        // the service centre is passed in as a JSON string argument
        detail = JSONObject.parseObject(getArguments().getString("key_fragment_params"));

        ImageLoader.getInstance(hostActivity).display(ivDetail, detail.getString("DetailImageUrl"), R.drawable.home_bottom_def1);
        tvName.setText(detail.getString("Lname"));
        tvAddress.setText(detail.getString("Address"));


        // TextUtils.isEmpty is true for both null and "", so a missing "Phone" key and an empty
        // value both hide the row and the vPhone view.
        if (!TextUtils.isEmpty(detail.getString("Phone"))) {
            tvPhone.setText(detail.getString("Phone"));
        } else {
            llPhone.setVisibility(View.GONE);
            vPhone.setVisibility(View.GONE);
        }

        // Business time and service message hide only their row; phone and type also hide a second
        // view (vPhone, vType).
        if (!TextUtils.isEmpty(detail.getString("BusinessTime"))) {
            tvBusinessTime.setText(detail.getString("BusinessTime"));
        } else {
            llBusinessTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.getString("WebsiteType"))) {
            tvType.setText(detail.getString("WebsiteType"));
        } else {
            llType.setVisibility(View.GONE);
            vType.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.getString("ServiceMessage"))) {
            tvServer.setText(detail.getString("ServiceMessage"));
        } else {
            llServer.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides BaseFragment's callback with an empty body; this screen gets all its data from the
     * fragment arguments.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String request, String response, ActionCallback callback) {

    }

    /**
     * The binding class routes clicks on these three rows here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_address, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.ll_address:
                // Both coordinates must be non-empty, or the tap does nothing. The map gets them
                // as "longitude,latitude", e.g. "29.1" and "119.6" give "119.6,29.1".
                if (!TextUtils.isEmpty(detail.getString("Latitude")) && !TextUtils.isEmpty(detail.getString("Longitude"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("location", detail.getString("Longitude") + "," + detail.getString("Latitude"));
                    bundle.putString("name", detail.getString("Lname"));
                    MapFragment mapFragment = new MapFragment();
                    mapFragment.setArguments(bundle);
                    pushFragment(mapFragment, false);
                }
                break;
            case R.id.ll_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The URI is "tel:" plus the shown text, so "12345" gives "tel:12345". ACTION_DIAL
                // opens the dialer with the number filled in and does not place the call. The
                // phone row is GONE when the number is empty, so it cannot be tapped then.
                intent.setData(Uri.parse("tel:" + tvPhone.getText()));
                hostActivity.startActivity(intent);
                break;
        }
    }
}
