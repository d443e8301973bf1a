/*
 * Lists experience centers in a vertical RecyclerView. onCreateView inflates the layout and binds
 * its views with ButterKnife. setupList then sets the title, parses the JSON text in sampleJson
 * and hands its data array to a ServiceCentresRVAdapter built with the host activity. Finally it
 * attaches that adapter with a vertical LinearLayoutManager. Within this class the list comes only
 * from the string in sampleJson, and the back row pops the fragment.
 */
package com.action.experiencecenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.adapter.ServiceCentresRVAdapter;

public class ExperienceCenterFragment extends BaseFragment{

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created anew in setupList on every onCreateView, so a recreated view gets a fresh adapter
     * over freshly parsed data.
     */
    private ServiceCentresRVAdapter adapter;

    /**
     * Public and non-final, so the text can be replaced before onCreateView runs to change what
     * setupList shows. Its top-level object has one key, data, holding five entries of the same
     * shape. Each entry has the name, detailImageUrl, addressDetail, icon_detail_phone,
     * businessTime and type keys that the detail fragment reads from its arguments. It also has
     * imageUrl, address, distance and actionId, which that fragment does not read.
     */
    public String sampleJson =
            "{\n" +
                    "    \"data\": [\n" +
                    "        {\n" +
                    "            \"name\": \"体验中心1\",\n" +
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
                    "            \"name\": \"体验中心2\",\n" +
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
                    "            \"name\": \"体验中心3\",\n" +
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
                    "            \"name\": \"体验中心4\",\n" +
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
                    "            \"name\": \"体验中心5\",\n" +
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
        View mainView = inflater.inflate(R.layout.fragment_sevice_centres, container, false);
        // Fills llBack, tvTitle and rv; setupList must run after this because it writes to tvTitle
        // and rv.
        ButterKnife.bind(this, mainView);
        setupList();
        return mainView;
    }

    private void setupList() {
        // Sets the same fixed title text that the detail screen's bindDetails uses.
        tvTitle.setText("体验中心");
        // Takes the host activity inherited from BaseFragment, which is also used below as the
        // layout manager's context.
        adapter = new ServiceCentresRVAdapter(hostActivity);
        // fastjson parses the whole string into nested JSONObject and JSONArray values; malformed
        // text throws here, before any adapter is attached.
        JSONObject responseJson = JSONObject.parseObject(sampleJson);
        // With the sample text this yields five entry objects, in the order they are written.
        JSONArray dataArray = responseJson.getJSONArray("data");
        // Passes the array itself to the adapter; what each row shows, and how a tap leads onward,
        // is decided by the adapter.
        adapter.setData(dataArray);
        // Vertical and not reversed, so the first entry appears at the top and the fifth at the
        // bottom.
        rv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityReady(BaseActivity host, String id, String args, ActionCallback callback) {
    }

    /**
     * The binding class gives both the back row and the RecyclerView a debounced listener that
     * calls this method; only the back row's id has a case below.
     */
    @OnClick({R.id.ll_back, R.id.rv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popFragment();
                break;
        }
    }
}
