/*
 * Shows one feedback ticket and lets the user mark it solved. The ticket comes from an
 * activity-scoped TicketViewModel that other fragments of the same activity can fill, and the
 * detail request replaces it with fresh data. Storing the file list in that model triggers an
 * observer, which sends a second request for the ticket's images; these fill up to five image
 * slots. Pull-to-refresh and a successful resolve both rerun the detail request.
 */
package com.elterix.transit.ui.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.transit.ui.detail.ImageClickListener;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.ticket.Ticket;
import com.elterix.transit.ticket.TicketDetail;
import com.elterix.transit.ticket.TicketFile;
import com.elterix.transit.ticket.TicketFileList;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackDetailBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailFragment extends BaseFragment {

    private TicketViewModel selectedItemViewModel;
    public GalleryViewModel galleryViewModel;
    public TransitFragmentFeedbackDetailBinding detailBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailBinding = TransitFragmentFeedbackDetailBinding.inflate(inflater, container, false);
        return detailBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the hosting activity, so they share state with other
        // fragments of that activity instead of being recreated with this fragment.
        galleryViewModel = new ViewModelProvider(mActivity).get(GalleryViewModel.class);
        selectedItemViewModel = new ViewModelProvider(mActivity).get(TicketViewModel.class);

        // The lifecycle owner lets the layout's data-binding expressions observe the ticket view
        // model's LiveData and update when it changes.
        detailBinding.setLifecycleOwner(getViewLifecycleOwner());
        detailBinding.setTicketViewModel(selectedItemViewModel);
        getFeedbackDetail();
        detailBinding.btnSolved.setOnClickListener(v -> resolveTicket());
        // The observer ignores the new list value and refetches images by ticket id instead, so
        // each change of the file list costs one showFile request.
        selectedItemViewModel.getTicketFileList().observe(getViewLifecycleOwner(), ticketFileList -> showImages());
        detailBinding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public Toolbar getToolbar() {
        return detailBinding.includeActionBar.toolbar;
    }

    private void refresh() {
        getFeedbackDetail();
    }

    private void getFeedbackDetail() {
        HashMap<String, Object> params = new HashMap<>();
        Ticket selectedItem = selectedItemViewModel.getTicket().getValue();
        // With no selected ticket there is nothing to look up, so the method returns before any
        // request is made.
        if (selectedItem == null) {
            return;
        }

        params.put("ticketId", selectedItem.getId());
        detailBinding.swipeRefreshLayout.setRefreshing(true);
        Transit.getFeedbackDetail(params, new TransitCallback<TicketDetail>() {
            @Override
            public void onError(@NonNull TransitException e) {
                // An error only stops the refresh indicator; the screen keeps showing the previous
                // ticket data.
                detailBinding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(TicketDetail data) {
                detailBinding.swipeRefreshLayout.setRefreshing(false);
                if (data != null) {
                    // select republishes the ticket for the data-bound views, and
                    // setTicketFileList fires the observer registered in onViewCreated, which
                    // loads the images.
                    selectedItemViewModel.select(data.getTicket());
                    selectedItemViewModel.setTicketFileList(data.getTicketFileList());
                    // Type and source are integer codes used directly as indexes into string
                    // arrays, so they must lie within those arrays' bounds.
                    detailBinding.textTicketType.setText(getTicketTypes(data.getTicket().getTicketType()));
                    detailBinding.textTicketSource.setText(getTicketSources(data.getTicket().getTicketSource()));
                }
            }
        });
    }

    private void resolveTicket() {
        showProgress();
        Ticket selectedItem = selectedItemViewModel.getTicket().getValue();
        if (selectedItem == null) {
            return;
        }
        Transit.resolveTicket(selectedItem.getId(), new TransitCallback<Map<String, String>>() {

            @Override
            public void onError(@NonNull TransitException e) {
                dismissProgress();
                // On failure the solved button stays visible and the exception message is shown as
                // a toast.
                Utils.showToast(getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                dismissProgress();
                // After a successful resolve, the detail is reloaded to pick up the new status,
                // and the solved button is hidden so it cannot be pressed again.
                getFeedbackDetail();
                detailBinding.btnSolved.setVisibility(View.GONE);
            }
        });
    }

    private String getTicketSources(int ticketSource) {
        String[] sources = getResources().getStringArray(R.array.transit_sdk_array_ticket_sources);
        // When the configured app name is non-empty, it replaces the last source label. For
        // example, with a three-entry array, code 2 then shows the app name while codes 0 and 1
        // keep their labels.
        if (!TextUtils.isEmpty(Transit.getConfiguration().getAppName())) {
            sources[sources.length - 1] = Transit.getConfiguration().getAppName();
        }
        return sources[ticketSource];
    }

    private String getTicketTypes(int ticketType) {
        String[] ticketTypes = getResources().getStringArray(R.array.transit_sdk_array_ticket_types);
        return ticketTypes[ticketType];
    }

    /**
     * Fixed order of the image slots: entry i of the file list is shown in imageExtra i.
     */
    private ImageView[] getImageViews() {
        return new ImageView[]{
                detailBinding.imageExtra0,
                detailBinding.imageExtra1,
                detailBinding.imageExtra2,
                detailBinding.imageExtra3,
                detailBinding.imageExtra4
        };
    }

    private void showImages() {
        Ticket selectedTicket = selectedItemViewModel.getTicket().getValue();
        if (selectedTicket != null) {
            getImage(selectedTicket.getId());
        }
    }

    private void getImage(String ticketId) {
        Transit.showFile(ticketId, new TransitCallback<TicketFileList>() {
            @Override
            public void onError(@NonNull TransitException e) {
            }

            @Override
            public void onSuccess(TicketFileList data) {
                // Only the main files are shown. Each is turned into a bitmap by the gallery view
                // model's base64ToBitmap, and tapping a slot hands that file, with this fragment,
                // to ImageClickListener.
                List<TicketFile> extraFiles = data.getMainFiles();
                int size = extraFiles.size();
                if (size > 0) {
                    detailBinding.groupExtras.setVisibility(View.VISIBLE);
                    for (int i = 0; i < size; i++) {
                        TicketFile ticketFile = extraFiles.get(i);
                        getImageViews()[i].setBackgroundResource(R.drawable.transit_sdk_bg_outline_small_radius);
                        getImageViews()[i].setImageBitmap(galleryViewModel.base64ToBitmap(ticketFile.getValue()));
                        getImageViews()[i].setOnClickListener(new ImageClickListener(FeedbackDetailFragment.this, ticketFile));
                    }
                } else {
                    // An empty file list hides the whole group of image slots.
                    detailBinding.groupExtras.setVisibility(View.GONE);
                }
            }
        });
    }

}
