/*
 * Shows an order history, either for the current user or for the card held in `CardViewModel`,
 * loading orders from the last three months through `Transit.getOrderList`. A first load, also
 * triggered by pull-to-refresh, replaces the list and sets `page` to 1. Scrolling to the last row
 * then calls `nextPage`, which fetches orders older than the last one shown and appends them.
 * `orderList` is shared with the adapter and only ever cleared or appended to. `initData` reads
 * `cardViewModel`, which `observe` assigns, so `observe` must have run before it. `initData` also
 * relies on the adapter that `initView` creates.
 */
package com.elterix.transit.ui.order;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderList;
import com.elterix.transit.ui.BaseVBFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.card.CardViewModel;
import com.elterix.transit.ui.databinding.TransitFragmentOrderListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderListFragment extends BaseVBFragment<TransitFragmentOrderListBinding> {

    /**
     * The same instance is handed to the adapter, which is why it is final and only cleared or
     * appended to.
     */
    private final List<Order> orderList = new ArrayList<>();
    /**
     * Set to an empty string for the user's own orders, and otherwise to the card number from the
     * view model.
     */
    public String cardNo;
    private CardViewModel cardViewModel;
    private OrderListAdapter orderListAdapter;
    /**
     * `nextPage` compares the list size with `page * PAGE_SIZE` to decide whether the last request
     * filled a whole page.
     */
    private final int PAGE_SIZE = 20;
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.transit_fragment_order_list;
    }

    @Override
    public void initData() {
        initTips();
        // When the "userOrder" argument is true, the query uses an empty card number with the
        // "mine order" labels. Otherwise it is scoped to the current card.
        if (getArguments() != null && getArguments().getBoolean("userOrder")) {
            cardNo = "";
            binding.setTitle(getString(R.string.transit_sdk_label_mine_order));
            binding.tvEmpty.setText(R.string.transit_sdk_label_no_order);
        } else {
            cardNo = cardViewModel.getCardNo();
            binding.setTitle(getString(R.string.transit_sdk_label_trade_record));
            binding.tvEmpty.setText(R.string.transit_sdk_label_no_transaction);
        }
        getOrderList();
    }

    @Override
    public void initView() {
        binding.setFragment(this);
        initRecyclerView();
        setRefreshDownListener();
        setRefreshUpListener();
    }

    @Override
    public void observe() {
        cardViewModel = new ViewModelProvider(mActivity).get(CardViewModel.class);
    }

    private void initRecyclerView() {
        orderListAdapter = new OrderListAdapter(orderList, new OrderListAdapter.OnItemClickedListener() {

            @Override
            public void onRetry(Order order) {
                retryOrder(order);
            }

            @Override
            public void onOrder(Order order) {
                toOrderDetails(order);
            }
        });
        orderListAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(orderListAdapter);
    }

    private void getOrderList() {
        // Showing the refresh indicator also blocks paging, because the scroll listener skips
        // `nextPage` while refreshing.
        binding.swipeRefreshLayout.setRefreshing(true);

        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String endTime = format.format(nowCalendar.getTime());//当前时间

        // Calendar is lenient by default, so subtracting 3 from January's month index (0) gives
        // -3, which rolls over to October of the previous year.
        nowCalendar.set(Calendar.MONTH, nowCalendar.get(Calendar.MONTH) - 3);
        String startTime = format.format(nowCalendar.getTime());//三个月前时间

        Transit.getOrderList(cardNo, startTime, endTime, String.valueOf(PAGE_SIZE), Order.Category.all, new TransitCallback<OrderList>() {
            @Override
            public void onError(TransitException e) {
                // On failure the empty view is shown while any rows already loaded stay in the
                // list.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(OrderList data) {
                // Paging restarts from one page after every successful full reload.
                page = 1;
                binding.swipeRefreshLayout.setRefreshing(false);
                orderList.clear();
                if (data != null && data.getOrders() != null) {
                    for (Order order : data.getOrders()) {
                        // New orders that are not paid are dropped only when they are issue-card
                        // or recharge orders. Because of this filter, a returned page of 20 with 2
                        // dropped leaves 18, which is not equal to 1 * 20, so `nextPage` will
                        // stop.
                        if (order.isNew() && !order.isPaySuccessful()) {
                            boolean filter = order.isIssueCardOrder() || order.isRechargeOrder();
                            if (filter) {
                                continue;
                            }
                        }
                        orderList.add(order);
                    }
                }
                // A full notify is used because the whole list may have been replaced.
                orderListAdapter.notifyDataSetChanged();
                binding.layoutEmpty.setVisibility(orderList.size() != 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setRefreshDownListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(this::getOrderList);
    }

    private void nextPage() {
        // More is loaded only when the list is non-empty and holds exactly `page * PAGE_SIZE`
        // items. For example, page 2 with 40 items loads more, while page 2 with 35 does not.
        if (orderList.size() <= 0 || orderList.size() != (page * PAGE_SIZE)) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(true);

        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The upper bound is the time of the last loaded order, so the next request returns orders
        // up to that point, and the boundary order may be returned again.
        String endTime = orderList.get(orderList.size() - 1).getTime();

        nowCalendar.set(Calendar.MONTH, nowCalendar.get(Calendar.MONTH) - 3);
        String startTime = format.format(nowCalendar.getTime());

        Transit.getOrderList(cardNo, startTime, endTime, String.valueOf(PAGE_SIZE), Order.Category.all, new TransitCallback<OrderList>() {

            @Override
            public void onError(TransitException e) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(OrderList data) {
                // `page` grows on every successful response, even one that adds no orders.
                page++;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (data != null && data.getOrders() != null) {
                    for (Order order : data.getOrders()) {
                        // Skips orders already present, using `Order.equals`, so the boundary
                        // order is not shown twice.
                        if (orderList.contains(order)) {
                            continue;
                        }
                        if (order.isNew() && !order.isPaySuccessful()) {
                            boolean filter = order.isIssueCardOrder() || order.isRechargeOrder();
                            if (filter) {
                                continue;
                            }
                        }
                        orderList.add(order);
                    }
                }
                // The empty view is not updated here, since this path only appends.
                orderListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setRefreshUpListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires the list to use a `LinearLayoutManager` or a subclass of it.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearManager == null) {
                    return;
                }
                if (recyclerView.getAdapter() == null) {
                    return;
                }
                int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                // Fires on any scroll-state change while the last adapter position is visible. The
                // refresh check keeps a load that is in progress from starting another.
                if (lastVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        nextPage();
                    }
                }
            }
        });
    }

    private void toOrderDetails(Order order) {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        String no = order.getNo();
        boolean isRefund = false;
        // Refund orders open details by work number with `tradeType` 3 for delete-card orders and
        // 4 for the rest. Other orders pass their order number and no `tradeType`.
        if (order.isRefund()) {
            no = order.getWorkNo();
            isRefund = true;
            bundle.putInt("tradeType", order.isDeleteCardOrder() ? 3 : 4);
        }
        bundle.putString("orderNo", no);
        bundle.putBoolean("isRefund", isRefund);
        navController.navigate(R.id.action_to_order_details, bundle);
    }

    private void retryOrder(Order order) {
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        // Only issue-card (1) and recharge (2) orders navigate. For any other kind the tap does
        // nothing.
        int tradeType = -1;
        if (order.isIssueCardOrder()) {
            tradeType = 1;
        } else if (order.isRechargeOrder()) {
            tradeType = 2;
        }

        if (tradeType != -1) {
            bundle.putString("orderNo", order.getNo());
            bundle.putInt("tradeType", tradeType);
            navController.navigate(R.id.action_in_process, bundle);
        }
    }

    private void initTips() {
        // Requires the view model's UI config to already hold a value, since `getValue()` is cast
        // and used directly.
        String tip = ((AppUIConfigInfo) cardViewModel.getAppUIConfigInfo().getValue()).getTopTips4TransactionHistory();
        if (TextUtils.isEmpty(tip)) {
            binding.tvTips.setVisibility(View.GONE);
        } else {
            binding.tvTips.setText(tip);
        }
    }
}
