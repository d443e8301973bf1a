/*
 * Shows one maintenance ticket and its refund details. The ticket arrives in onCreate as a
 * Serializable under "argument_ticket", the same key the progress fragment uses. onViewCreated
 * binds it to the layout. Its repair and card numbers drive the detail query, which runs on first
 * show and on each swipe refresh. Results fill a list shared with the adapter, and the list is
 * cleared before each request.
 */
package com.elterix.transit.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ticket.TicketRepair;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceRefundDetailFragment extends BaseFragment {

    private TransitFragmentMaintenanceDetailBinding detailBinding;
    private MaintenanceRefundDetailAdapter maintenanceRefundDetailAdapter;
    /**
     * Stays null when no arguments were passed; getRefundDetails then does nothing.
     */
    private TicketRepair ticket;

    private final List<TicketRefundDetail> refundDetails = new ArrayList<>();

    @Override
    public Toolbar getToolbar() {
        return detailBinding.includeActionBar.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            ticket = (TicketRepair) args.getSerializable("argument_ticket");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailBinding = TransitFragmentMaintenanceDetailBinding.inflate(inflater, container, false);
        return detailBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailBinding.setTicket(ticket);
        // Lets LiveData bound in the layout update the views while this view lifecycle is active.
        detailBinding.setLifecycleOwner(getViewLifecycleOwner());

        maintenanceRefundDetailAdapter = new MaintenanceRefundDetailAdapter(refundDetails);
        detailBinding.recyclerView.setAdapter(maintenanceRefundDetailAdapter);
        detailBinding.swipeRefreshLayout.setOnRefreshListener(() -> getRefundDetails(true));

        getRefundDetails(false);
    }

    private void getRefundDetails(boolean refresh) {
        // Without a ticket nothing is loaded and no indicator is shown, so the list stays empty.
        if (ticket == null) return;

        refundDetails.clear();
        maintenanceRefundDetailAdapter.notifyDataSetChanged();
        if (refresh) {
            detailBinding.swipeRefreshLayout.setRefreshing(true);
        } else {
            showProgress();
        }
        Transit.queryBadCardRefundDetails(ticket.getRepairNo(), ticket.getCardNo(), new TransitCallback<List<TicketRefundDetail>>() {
            @Override
            public void onError(TransitException e) {
                // Errors only hide the indicator, with no message, and the cleared list stays
                // empty.
                if (refresh) {
                    detailBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }

            }

            @Override
            public void onSuccess(List<TicketRefundDetail> data) throws TransitException {
                // A null or empty result leaves the list cleared; the indicator is hidden either
                // way.
                if (data != null && data.size() > 0) {
                    refundDetails.addAll(data);
                    maintenanceRefundDetailAdapter.notifyDataSetChanged();
                }
                if (refresh) {
                    detailBinding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    dismissProgress();
                }

            }
        });
    }
}
