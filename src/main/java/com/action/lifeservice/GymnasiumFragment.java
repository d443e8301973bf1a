/*
 * Lists fixed sample gymnasiums. setupList parses dataJson, takes the five objects in its data
 * array, and passes them to a LifeServiceRVAdapter inside a vertical RecyclerView. It follows the
 * same steps as DiningHallFragment and inflates the same fragment_life_service_page layout, so
 * only the sample entries differ. Each entry includes the keys GymnasiumDetailFragment reads from
 * its arguments, plus imageUrl, address, distance and actionId.
 */
package com.action.lifeservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.LifeServiceRVAdapter;

public class GymnasiumFragment extends BaseFragment {

    /**
     * Null until GymnasiumFragment_ViewBinding assigns it during ButterKnife.bind, and nulled
     * again on unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    // Fixed sample entries shown in the list
    public String dataJson ="{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"name\": \"体育馆1\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312311\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"体育\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Lifeservice_GymnasiumDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"体育馆2\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312312\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"体育\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Lifeservice_GymnasiumDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"体育馆3\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312313\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"体育\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Lifeservice_GymnasiumDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"体育馆4\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312314\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"体育\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Lifeservice_GymnasiumDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"体育馆5\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312315\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"体育\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Lifeservice_GymnasiumDetail\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Replaced by setupList on every onCreateView call, together with a newly parsed copy of the
     * sample array.
     */
    private LifeServiceRVAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life_service_page, container, false);
        // setupList below uses rvList, so binding must happen first.
        ButterKnife.bind(this,view);
        setupList();

        return view;
    }

    private void setupList() {
        // The adapter is given hostActivity, the same object later passed to the layout manager.
        adapter = new LifeServiceRVAdapter(hostActivity);
        // All five entries use temp_img_museum for the list image and temp_img_museum_detail for
        // the detail image. parseObject throws if dataJson stops being valid JSON, and a missing
        // data key yields null here.
        JSONArray jsonArray = JSONObject.parseObject(dataJson).getJSONArray("data");
        // Values go to the adapter as strings, so distance is "200" rather than a number.
        adapter.setData(jsonArray);
        // With no layout manager the RecyclerView would show no rows; false keeps the first
        // gymnasium at the top.
        rvList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }


    @Override
    public void onActivityReady(BaseActivity activity, String parameter1, String parameter2, ActionCallback callback) {

    }
}
