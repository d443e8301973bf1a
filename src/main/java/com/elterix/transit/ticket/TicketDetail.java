package com.elterix.transit.ticket;

/**
 * A feedback ticket with its files.
 */
public class TicketDetail {

    private Ticket ticket;
    private TicketFileList ticketFileList;

    public Ticket getTicket() {
        return ticket;
    }

    public TicketFileList getTicketFileList() {
        return ticketFileList;
    }
}
