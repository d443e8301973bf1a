/*
 * Read-only record of a feedback ticket, with no setters and no checks. Kind, source and state are
 * bare ints whose meanings are not defined here.
 */
package com.elterix.transit.ticket;

/**
 * A feedback ticket: its kind, source, state, text, contact and the card/order it is about.
 */
public class Ticket {

    private String id;
    /**
     * These int codes read as 0 when unset, so 0 cannot be told apart from an explicit value.
     */
    private int ticketType;
    private int ticketSource;
    private int ticketStatus;
    private boolean bizTicket;
    private boolean processing;
    private String content;
    private String contactPerson;
    private String contactMobile;
    /**
     * Identifiers, time and amount are all kept as strings, so none of them is parsed or validated
     * here.
     */
    private String repairNumber;
    private String cardNumber;
    private String orderNumber;
    private String orderTime;
    private String orderAmount;

    public String getId() {
        return id;
    }

    public int getTicketType() {
        return ticketType;
    }

    public int getTicketSource() {
        return ticketSource;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public boolean isBizTicket() {
        return bizTicket;
    }

    public boolean isProcessing() {
        return processing;
    }

    public String getContent() {
        return content;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getRepairNumber() {
        return repairNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
