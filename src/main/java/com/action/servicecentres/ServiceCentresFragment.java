/*
 * Lists service centres from a server query and lets the user filter them by district and by shop
 * type. loadList posts a JSON body to "WisdomCityInfoQry.do" with optional district and
 * websiteType keys. On success it fills the adapter, or shows the empty-state text when the list
 * is empty. The first successful response also supplies the choices for both filter dialogs. The
 * chosen positions are kept in districtIndex and shopTypeIndex, and picking in either dialog
 * reloads the list with both current filters. A loading indicator is shown before each request and
 * hidden in both the success and failure callbacks.
 */
package com.action.servicecentres;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.ServiceCentresRVAdapter;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.view.SelectAlert;

import java.util.ArrayList;
import java.util.List;

public class ServiceCentresFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.iv_district)
    ImageView ivDistrict;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.iv_shop_type)
    ImageView ivShopType;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Both lists stay null until the first successful response fills them, and each holds the
     * InfoName values in server order.
     */
    private List<String> districts;
    private List<String> shopTypes;
    /**
     * Turned false only after a successful response has filled both lists, so a failed or rejected
     * first request leaves the lists to be filled by the next successful one.
     */
    private boolean firstLoad = true;
    private ServiceCentresRVAdapter adapter;

    /**
     * Positions into districts and shopTypes, kept across reloads so each dialog reopens on the
     * current choice. They start at 0, meaning no filter.
     */
    private int districtIndex = 0;
    private int shopTypeIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_service_centres, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        tvTitle.setText("服务网点");
        adapter = new ServiceCentresRVAdapter(hostActivity);
        rv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The first request has no filters, so it returns the full list along with the filter
        // options.
        loadInitialData();
    }

    private void loadInitialData() {
        loadList(null, null);
    }

    private void loadList(String district, String shopType) {
        JSONObject body = new JSONObject();
        body.put("ltype", "1");
        // A null or empty filter leaves its key out entirely. For example, loadList("A", null)
        // sends {"ltype":"1","district":"A"}.
        if (!TextUtils.isEmpty(district)) {
            body.put("district", district);
        }
        if (!TextUtils.isEmpty(shopType)) {
            body.put("websiteType", shopType);
        }
        // Paired with the hideLoading calls in both callbacks, so the indicator closes whether the
        // request succeeds or fails.
        hostActivity.showLoading();
        HttpClient.getInstance(hostActivity).post("WisdomCityInfoQry.do", "", body.toJSONString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                hostActivity.hideLoading();
                // When ResponseUtil rejects the response, nothing else changes, and the previous
                // list and filter state stay on screen.
                if (ResponseUtil.isResponseOk(hostActivity, object)) {
                    JSONObject data = JSONObject.parseObject(object.toString()).getJSONObject("ResultData");
                    // the filter options are taken from the first response only
                    if (firstLoad) {
                        JSONArray array = data.getJSONArray("districtList");
                        districts = new ArrayList<String>();
                        for (int i = 0; i < array.size(); i++) {
                            districts.add(array.getJSONObject(i).getString("InfoName"));
                        }
                        array = data.getJSONArray("websitetList");
                        shopTypes = new ArrayList<String>();
                        for (int i = 0; i < array.size(); i++) {
                            shopTypes.add(array.getJSONObject(i).getString("InfoName"));
                        }
                        firstLoad = false;
                    }

                    // A missing or empty "list" hides the RecyclerView and shows tvEmpty. The
                    // adapter is not given new data in that case.
                    JSONArray jsonArray = data.getJSONArray("list");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setData(jsonArray);
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Object object) {
                hostActivity.hideLoading();
            }
        });
    }

    @Override
    public void onActivityReady(BaseActivity activity, String request, String response, ActionCallback callback) {

    }

    @OnClick({R.id.ll_back, R.id.ll_district, R.id.ll_shop_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.ll_district:
                new SelectAlert(hostActivity).show(districts, districtIndex, new SelectAlert.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The index is stored before reloading, so the other dialog's callback
                        // later reads this choice too.
                        districtIndex = position;
                        tvDistrict.setText(districts.get(position));
                        // index 0 stands for no filter
                        String district = null;
                        String shoptype = null;
                        // With districtIndex 2 and shopTypeIndex 0, this calls
                        // loadList(districts.get(2), null), which filters by district only.
                        if (districtIndex != 0) {
                            district = districts.get(districtIndex);
                        }
                        if (shopTypeIndex != 0) {
                            shoptype = shopTypes.get(shopTypeIndex);
                        }


                        loadList(district, shoptype);
                    }
                });
                break;
            case R.id.ll_shop_type:
                // Mirrors the district branch, storing shopTypeIndex and then reloading with both
                // current filters.
                new SelectAlert(hostActivity).show(shopTypes, shopTypeIndex, new SelectAlert.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        shopTypeIndex = position;
                        tvShopType.setText(shopTypes.get(position));
                        String district = null;
                        String shoptype = null;
                        if (districtIndex != 0) {
                            district = districts.get(districtIndex);
                        }
                        if (shopTypeIndex != 0) {
                            shoptype = shopTypes.get(shopTypeIndex);
                        }

                        loadList(district, shoptype);
                    }
                });
                break;
        }
    }
}
