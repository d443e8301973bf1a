/*
 * Lists shops from a remote query and lets the user filter them by district and shop type.
 * onCreateView binds the views and sets up the list adapter. initData then seeds each filter list
 * with a single "all" entry at index 0 and requests the unfiltered list. The first successful
 * response replaces both filter lists with the server's options and marks the filter rows
 * clickable; later responses only refresh the list. Choosing an option in either picker stores its
 * index and reloads with both current filters, where index 0 means no filter.
 */
package com.action.allianceshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.core.util.HttpClient;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.AllianceShopRVAdapter;
import com.melvitix.jhsmk.ui.util.ResponseUtil;
import com.melvitix.jhsmk.ui.view.SelectAlert;

import java.util.ArrayList;
import java.util.List;

public class AllianceShopFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private AllianceShopRVAdapter adapter;
    /**
     * Index into districtNames. At 0, no district is sent with the request.
     */
    private int selectedDistrictIndex = 0;
    private int selectedShopTypeIndex = 0;
    /**
     * Stays true until a successful response has filled the filter lists, so the options are built
     * only once.
     */
    private boolean firstLoad = true;

    /**
     * Index 0 is never sent as a filter. initData puts the all-districts label there, and after
     * the first response that slot holds the first name the server returns.
     */
    private List<String> districtNames;
    private List<String> shopTypeNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alliance_shop, container, false);
        ButterKnife.bind(this, rootView);

        // initViews runs first so that the adapter and RecyclerView exist before loadShops can
        // deliver a response.
        initViews();
        initData();

        return rootView;
    }

    private void initData() {
        districtNames = new ArrayList<>();
        districtNames.add("全部区域");
        shopTypeNames = new ArrayList<>();
        shopTypeNames.add("全部商户");

        // Passing null for both filters leaves district and websiteType out of the request.
        loadShops(null, null);
    }

    private void initViews() {
        tvTitle.setText("加盟商户");
        adapter = new AllianceShopRVAdapter(hostActivity);
        rv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityReady(BaseActivity hostActivity, String previousViewTag, String transferParams, ActionCallback callback) {

    }

    @OnClick({R.id.ll_district, R.id.ll_shop_type, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
            case R.id.ll_district:
                // The picker opens on the current selection and reports the chosen index back.
                new SelectAlert(hostActivity).show(districtNames, selectedDistrictIndex, new SelectAlert.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectedDistrictIndex = index;
                        tvDistrict.setText(districtNames.get(index));
                        // Both filters are rebuilt on every pick. For example, choosing district
                        // index 2 while the shop type index is 0 sends districtNames.get(2) and no
                        // shop type.
                        String district = null;
                        if (selectedDistrictIndex != 0) {
                            district = districtNames.get(selectedDistrictIndex);
                        }
                        String shopType = null;
                        if (selectedShopTypeIndex != 0) {
                            shopType = shopTypeNames.get(selectedShopTypeIndex);
                        }
                        loadShops(district, shopType);
                    }
                });
                break;
            case R.id.ll_shop_type:
                new SelectAlert(hostActivity).show(shopTypeNames, selectedShopTypeIndex, new SelectAlert.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectedShopTypeIndex = index;
                        tvShopType.setText(shopTypeNames.get(index));
                        String district = null;
                        if (selectedDistrictIndex != 0) {
                            district = districtNames.get(selectedDistrictIndex);
                        }
                        String shopType = null;
                        if (selectedShopTypeIndex != 0) {
                            shopType = shopTypeNames.get(selectedShopTypeIndex);
                        }
                        loadShops(district, shopType);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the query. ltype is always "2", and district and websiteType are added only when they
     * are non-empty, so null or "" means unfiltered. A progress indicator is shown until one of
     * the callbacks runs.
     */
    private void loadShops(String district, String shopType) {
        JSONObject requestObject = new JSONObject();
        requestObject.put("ltype", "2");
        if (!TextUtils.isEmpty(district)) {
            requestObject.put("district", district);
        }

        if (!TextUtils.isEmpty(shopType)) {
            requestObject.put("websiteType", shopType);
        }

        hostActivity.showProgress();
        HttpClient.getInstance(hostActivity).post("WisdomCityInfoQry.do", "", requestObject.toJSONString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                hostActivity.dismissProgress();
                // Only a response that ResponseUtil accepts is parsed. Otherwise the progress
                // indicator is dismissed and the list stays unchanged.
                if (ResponseUtil.isResponseOk(hostActivity, o)) {
                    JSONObject responseJObj = JSONObject.parseObject(o.toString());
                    // ResultData carries both filter option arrays as well as the shop list.
                    JSONObject dataJObj = responseJObj.getJSONObject("ResultData");

                    // The filter options are taken from the first response only
                    if (firstLoad) {
                        JSONArray districtJArr = dataJObj.getJSONArray("districtList");
                        // A new list replaces the seeded one, so the initial "all" label is
                        // dropped. Each entry contributes its InfoName.
                        districtNames = new ArrayList<>();
                        for (int i = 0; i < districtJArr.size(); i++) {
                            districtNames.add(districtJArr.getJSONObject(i).getString("InfoName"));
                        }

                        JSONArray shopTypeJArr = dataJObj.getJSONArray("merchantList");
                        shopTypeNames = new ArrayList<>();
                        for (int i = 0; i < shopTypeJArr.size(); i++) {
                            shopTypeNames.add(shopTypeJArr.getJSONObject(i).getString("InfoName"));
                        }

                        llDistrict.setClickable(true);
                        llShopType.setClickable(true);
                        firstLoad = false;
                    }

                    JSONArray dataArr = dataJObj.getJSONArray("list");
                    // A missing or empty list hides the RecyclerView and shows the empty text. The
                    // adapter keeps its previous data in this case.
                    if (null == dataArr || dataArr.size() == 0) {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setData(dataArr);
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Object o) {
                // On failure only the progress indicator is hidden. The list, the filters and
                // firstLoad stay as they were, so a later successful load can still fill the
                // options.
                hostActivity.hideProgress();
            }
        });
    }
}
