/*
 * Shows a map marker page for a place passed in through the fragment arguments. onCreateView
 * inflates the shared web layout, binds its views with ButterKnife and then loads the page built
 * from the location and name arguments. Binding has to come before loadMap, because loadMap uses
 * the bound web view. When there are no arguments, a dialog is shown whose confirm pops the
 * fragment. The header back button also pops it.
 */
package com.action.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitix.core.callback.ActionCallback;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.base.BaseFragment;
import com.melvitix.framework.web.CSIIWebView;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.ui.util.AlertUtil;

public class MapFragment extends BaseFragment {

    /**
     * Keys under which callers put the location and the marker's name into the arguments Bundle.
     */
    public static final String ARG_LOCATION = "location";
    public static final String ARG_NAME = "name";

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.mainhead_rl)
    RelativeLayout mainheadRl;
    @BindView(R.id.webview)
    CSIIWebView webview;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_layout, null);
        ButterKnife.bind(this, view);
        loadMap();
        return view;
    }

    private void loadMap() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String location = bundle.getString(MapFragment.ARG_LOCATION);
            String name = bundle.getString(MapFragment.ARG_NAME);
            // The location is encoded with the comma left as is, so a value such as "120.1,30.2"
            // keeps its separator. The name is fully percent-encoded.
            webview.loadUrl("http://uri.amap.com/marker?position=" + Uri.encode(location, ",")
                    + "&name=" + Uri.encode(name));
        } else {
            AlertUtil.showDialog(hostActivity, "", "", "", "", new AlertUtil.CallBack() {

                @Override
                public void onConfirm() {
                    popFragment();
                }

                // Cancelling does nothing and leaves the fragment on screen.
                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onActivityReady(BaseActivity activity, String actionId, String data,
                                ActionCallback callback) {

    }

    @OnClick(R.id.head_back)
    public void onClick() {
        popFragment();
    }
}
