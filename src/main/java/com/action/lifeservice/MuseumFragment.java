/*
 * Shows a vertical list of museum entries built from the JSON text held in jsonData rather than
 * from a request. When the view is created, ButterKnife binds rvList from the inflated layout.
 * initRecyclerView then parses jsonData with fastjson, passes its "data" array to
 * LifeServiceRVAdapter and attaches that adapter with a vertical LinearLayoutManager. Binding has
 * to happen first, because initRecyclerView dereferences rvList.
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

public class MuseumFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView through MuseumFragment_ViewBinding and null
     * before that call; it is package-visible so that the binding class can write it.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Recreated on every onCreateView, so each new view gets a fresh adapter holding a fresh parse
     * of jsonData.
     */
    private LifeServiceRVAdapter adapter;

    /**
     * Source of the list: an object whose "data" array holds five entries with the same keys
     * (name, imageUrl, detailImageUrl, address, addressDetail, icon_detail_phone, businessTime,
     * type, distance, actionId), differing only in name and phone. distance is a string such as
     * "200", not a number. The field is public, so a value assigned before onCreateView replaces
     * the list.
     */
    public String jsonData = "{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"name\": \"博物馆1\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312311\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"文化\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Experiencecenter_ExperienceCenterDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"博物馆2\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312312\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"文化\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Experiencecenter_ExperienceCenterDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"博物馆3\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312313\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"文化\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Experiencecenter_ExperienceCenterDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"博物馆4\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312314\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"文化\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Experiencecenter_ExperienceCenterDetail\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"博物馆5\",\n" +
            "            \"imageUrl\": \"temp_img_museum\",\n" +
            "            \"detailImageUrl\": \"temp_img_museum_detail\",\n" +
            "            \"address\": \"五城区\",\n" +
            "            \"addressDetail\": \"五城区歌航路\",\n" +
            "            \"icon_detail_phone\": \"12312312315\",\n" +
            "            \"businessTime\": \"12:00 - 17:00\",\n" +
            "            \"type\": \"文化\",\n" +
            "            \"distance\": \"200\",\n" +
            "            \"actionId\": \"Experiencecenter_ExperienceCenterDetail\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_life_service_page, container, false);
        // Must run before initRecyclerView, which uses rvList.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        // hostActivity is the same object handed to LinearLayoutManager below as its Context.
        adapter = new LifeServiceRVAdapter(hostActivity);
        // parseObject throws on text that is not valid JSON, and nothing here catches it, so that
        // exception propagates out of onCreateView.
        JSONObject jsonObject = JSONObject.parseObject(jsonData);
        // Only the "data" key is read and any other top-level key is ignored; getJSONArray returns
        // null when the key is absent.
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        adapter.setData(jsonArray);
        // Vertical and not reversed, so entries appear top to bottom in array order, for example
        // 博物馆1 first and 博物馆5 last.
        rvList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    /**
     * Left empty, so whatever BaseFragment delivers here has no effect on this screen.
     */
    @Override
    public void onActivityReady(BaseActivity activity, String s, String s1, ActionCallback actionCallback) {

    }
}
