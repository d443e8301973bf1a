/*
 * Shows the user's feedback tickets in a paged list: page 0 loads on start and on pull-to-refresh,
 * and the next page loads when the list is scrolled to its last item. getFeedbackList is the one
 * loader. It keeps the last TicketPager as the paging cursor and fills ticketList, which the
 * adapter reads by reference. A tap stores the ticket in an activity-scoped TicketViewModel and
 * then navigates to the detail page.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.ticket.Ticket;
import com.elterix.transit.ticket.TicketPager;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackListFragment extends BaseFragment {

    private TransitFragmentFeedbackListBinding feedbackListBinding;

    /**
     * Last page returned by the server. It is null until the first successful response, and its
     * current and total values decide whether a next page is requested and which one.
     */
    private TicketPager ticketPager;

    /**
     * The adapter holds this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<Ticket> ticketList = new ArrayList<>();

    private FeedbackListAdapter feedbackListAdapter;

    private TicketViewModel selectedItemViewModel;

    /**
     * Requests one page of ten tickets. Page 0 replaces the list, and any higher page is appended
     * to it.
     */
    private void getFeedbackList(final int currentPage) {
        // The spinner shows only for the first load or a refresh. For a load-more request this
        // call turns it off, so isRefreshing does not stop a second load-more, and the page check
        // in onSuccess handles repeats.
        feedbackListBinding.swipeRefreshLayout.setRefreshing(ticketPager == null || currentPage == 0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("size", 10);
        Transit.getFeedbackList(params, new TransitCallback<TicketPager>() {
            @Override
            public void onError(TransitException e) {
                // A failed request only stops the spinner. The list and ticketPager keep their
                // previous contents.
                feedbackListBinding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(TicketPager result) {
                feedbackListBinding.swipeRefreshLayout.setRefreshing(false);
                if (result == null) {
                    return;
                }

                if (currentPage == 0) {
                    ticketPager = result;
                    ticketList.clear();
                    ticketList.addAll(ticketPager.getRecords());
                    feedbackListAdapter.notifyDataSetChanged();
                } else {
                    // 防止重复网络请求造成列表数据重复
                    if (ticketPager == null || ticketPager.getCurrent() < result.getCurrent()) {
                        // Example: with ticketPager at page 2, two scroll events both request page
                        // 3. The first response moves current to 3 and appends; the second also
                        // has current 3, fails the check and is dropped.
                        ticketPager = result;
                        ticketList.addAll(ticketPager.getRecords());
                        feedbackListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        feedbackListAdapter = new FeedbackListAdapter(ticketList, this::openTicketDetail);
        feedbackListAdapter.setHasStableIds(true);
        feedbackListBinding.recyclerView.setAdapter(feedbackListAdapter);
        Utils.addDivider(getContext(), feedbackListBinding.recyclerView);
    }

    private void initViewModel() {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get this TicketViewModel instance and its selection.
        selectedItemViewModel = new ViewModelProvider(mActivity).get(TicketViewModel.class);
    }

    public void openTicketDetail(Ticket ticket) {
        selectedItemViewModel.select(ticket);
        Navigation.findNavController(feedbackListBinding.getRoot())
                .navigate(R.id.action_to_feedback_detail, null);

    }

    private void setRefreshDownListener() {
        feedbackListBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            getFeedbackList(0);
        });
    }

    /**
     * 上拉加载下一页反馈
     */
    private void setRefreshUpListener() {
        feedbackListBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires the RecyclerView to use a LinearLayoutManager; any other
                // layout manager would throw ClassCastException here.
                LinearLayoutManager manager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                //获取适配器，有些没有设置适配器，会异常
                if (recyclerView.getAdapter() == null) {
                    return;
                }

                // Loads more only after a page has been received whose current is above zero, and
                // only while fewer items are held than the server's total.
                if (ticketPager != null && ticketPager.getCurrent() > 0 && ticketList.size() < ticketPager.getTotal()) {
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    // 是否滚动到底部，并且当前没有在刷新
                    if (lastVisibleItem == (totalItemCount - 1)
                            && !feedbackListBinding.swipeRefreshLayout.isRefreshing()) {
                        getFeedbackList(ticketPager.getCurrent() + 1);
                    }
                }
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return feedbackListBinding.includeActionBar.toolbar;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        feedbackListBinding = TransitFragmentFeedbackListBinding.inflate(inflater, container, false);
        return feedbackListBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewModel();
        initRecyclerView();

        // The adapter is created before this first request, so the response callback has an
        // adapter to notify.
        getFeedbackList(0);

        setRefreshDownListener();
        setRefreshUpListener();
    }
}
