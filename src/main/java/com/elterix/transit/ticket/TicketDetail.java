package com.elterix.transit.ticket;

public class TicketDetail {
}
