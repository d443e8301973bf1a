package com.elterix.transit.ticket;

public class TicketPager {
}
