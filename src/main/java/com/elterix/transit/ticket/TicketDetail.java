package com.elterix.transit.ticket;

/**
 * A feedback ticket with the list of its files.
 */
public class TicketDetail {

    private Ticket ticket;
    private java.util.List<TicketFile> ticketFileList;

    public Ticket getTicket() {
        return ticket;
    }

    public java.util.List<TicketFile> getTicketFileList() {
        return ticketFileList;
    }
}
