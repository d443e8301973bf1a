package com.elterix.transit.ticket;

/**
 * A file of a ticket (base64 content).
 */
public class TicketFile {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
