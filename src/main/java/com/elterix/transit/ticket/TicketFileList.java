package com.elterix.transit.ticket;

/**
 * The files of a ticket.
 */
public class TicketFileList {

    private java.util.List<TicketFile> mainFiles;

    public java.util.List<TicketFile> getMainFiles() {
        return mainFiles;
    }
}
