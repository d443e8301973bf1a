package com.elterix.transit.ticket;

public class Ticket {
}
