/*
 * Wraps a list of orders, keeping the reference the caller passed rather than a copy.
 */
package com.elterix.transit.model;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderList {

    private List<Order> orders;

    public OrderList(List<Order> orders) {
        this.orders = orders;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
