/*
 * Carries one page of tickets as read through three getters: the current page number, a total, and
 * that page's records.
 */
package com.elterix.transit.ticket;

/**
 * A page of feedback tickets.
 */
public class TicketPager {

    private int current;
    private int total;
    private java.util.List<Ticket> records;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public java.util.List<Ticket> getRecords() {
        return records;
    }
}
