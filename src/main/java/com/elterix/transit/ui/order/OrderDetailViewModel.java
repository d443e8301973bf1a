/*
 * Loads either a regular order or a refund order by number through Transit and publishes the
 * result through LiveData. loading goes true before each request and false in both callbacks. The
 * result lands in order or refundOrder, and on error null is posted there instead.
 * OrderDetailsFragment reads that null as the failure signal and shows its error layout.
 */
package com.elterix.transit.ui.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.RefundOrderDetailsInfo;

public class OrderDetailViewModel extends ViewModel {

    /**
     * Public and also returned by getLoading, so both routes give the same instance.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Order> order = new MutableLiveData<>();
    private final MutableLiveData<RefundOrderDetailsInfo> refundOrder = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Order> getOrder() {
        return order;
    }

    public MutableLiveData<RefundOrderDetailsInfo> getRefundOrder() {
        return refundOrder;
    }

    public void loadOrderDetails(String orderNo) {
        loading.setValue(true);
        Transit.getOrderDetail(orderNo, new TransitCallback<Order>() {
            @Override
            public void onError(TransitException e) {
                loading.setValue(false);
                // Posting null replaces any earlier order, so observers see the failure rather
                // than stale data.
                setOrder(null);
            }

            @Override
            public void onSuccess(Order order) {
                loading.setValue(false);
                setOrder(order);
            }
        });
    }

    public void loadRefundOrderDetails(String orderNo) {
        loading.setValue(true);
        Transit.getRefundOrderDetails(orderNo, new TransitCallback<RefundOrderDetailsInfo>() {
            @Override
            public void onError(TransitException e) {
                loading.setValue(false);
                setRefundOrder(null);
            }

            @Override
            public void onSuccess(RefundOrderDetailsInfo info) {
                loading.setValue(false);
                setRefundOrder(info);
            }
        });
    }

    public void setOrder(Order order) {
        // LiveData.setValue dispatches to active observers at once and must be called on the main
        // thread.
        this.order.setValue(order);
    }

    public void setRefundOrder(RefundOrderDetailsInfo info) {
        this.refundOrder.setValue(info);
    }
}
