/*
 * Shows service points grouped by region. ServiceNetworkTitleAdapter lists the regions, and
 * ServiceNetworkAdapter lists the points of the selected region. observe creates the
 * ServiceNetworkViewModel and watches its list, and initData shows progress and starts the load.
 * Each emission hides progress and hands the regions to the title adapter, whose selection
 * callback refills the point list. A null emission reveals an error layout with a retry button;
 * tapping a call icon opens a confirmation dialog, and tapping copy puts the address on the
 * clipboard.
 */
package com.elterix.transit.ui.card.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.card.dialog.CallPhoneDialogFragment;
import com.elterix.transit.ui.databinding.TransitFragmentServiceNetworkBinding;

import app.transit.ui.card.service.ServiceNetworkRetryClickListener;

import java.util.ArrayList;

public class ServiceNetworkFragment extends BaseVBFragment<TransitFragmentServiceNetworkBinding> {
    private ServiceNetworkViewModel serviceNetworkViewModel;

    private ServiceNetworkAdapter serviceNetworkAdapter;
    private ServiceNetworkTitleAdapter serviceNetworkTitleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_service_network;
    }

    @Override
    public void initData() {
        showProgress();
        // serviceNetworkViewModel is assigned in observe, so observe must run before initData or
        // this line throws NullPointerException.
        serviceNetworkViewModel.loadServiceNetwork(cardSubType);
    }

    @Override
    public void initView() {
        binding.setFragment(this);

        // The callback fills the point list with the selected region's points. It substitutes an
        // empty list for null, because ServiceNetworkAdapter calls size on its list.
        serviceNetworkTitleAdapter = new ServiceNetworkTitleAdapter(new ArrayList<>(), list -> {
            if (list != null) {
                serviceNetworkAdapter.setList(list);
            } else {
                serviceNetworkAdapter.setList(new ArrayList<>());
            }
        });
        // The title adapter's callback reads this field only when it fires, so the field must be
        // set before the title adapter's setList is first called.
        serviceNetworkAdapter = new ServiceNetworkAdapter(new ArrayList<>(), new ServiceNetworkAdapter.OnItemClickedListener() {
            @Override
            public void onCall(String phone) {
                showConfirmDialog(phone);
            }

            @Override
            public void onCopy(String message) {
                copy(message);
            }
        });

        binding.recyclerViewTitle.setAdapter(serviceNetworkTitleAdapter);
        binding.recyclerView.setAdapter(serviceNetworkAdapter);
    }

    @Override
    public void observe() {
        serviceNetworkViewModel = new ViewModelProvider(this).get(ServiceNetworkViewModel.class);
        // Each emission ends the progress shown in initData, whether it carries regions, an empty
        // list or null.
        serviceNetworkViewModel.getServiceNetworkList().observe(getViewLifecycleOwner(), list -> {
            dismissProgress();
            if (list != null) {
                // An empty list never reaches the title adapter, because its setList reads element
                // 0.
                if (list.size() == 0) {
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                } else if (list.size() == 1) {
                    // With a single region the tab bar is hidden. setList still runs, so that
                    // region's points fill the list.
                    binding.recyclerViewTitle.setVisibility(View.GONE);
                    serviceNetworkTitleAdapter.setList(list);
                } else {
                    serviceNetworkTitleAdapter.setList(list);
                }
            } else {
                showServiceError();
            }
        });
    }

    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void copy(String message) {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
        // The clip is plain text with a fixed label, and the toast confirms the copy.
        ClipData clip = ClipData.newPlainText("详细地址", message);
        clipboard.setPrimaryClip(clip);
        Utils.showToast(getContext(), "地址已复制");
    }

    private void showConfirmDialog(String phone) {
        CallPhoneDialogFragment.newInstance(phone).show(mActivity.getSupportFragmentManager());
    }

    private void showServiceError() {
        binding.layoutServiceError.getRoot().setVisibility(View.VISIBLE);
        // The retry handling is in ServiceNetworkRetryClickListener, which is given this fragment.
        binding.layoutServiceError.tvRetry.setOnClickListener(new ServiceNetworkRetryClickListener(this));
    }
}
