package com.elterix.transit.ui.feedback;

import b.p.o;
import b.p.x;

import com.elterix.transit.ticket.TicketRepair;

/**
 * Holds the repair ticket, the auth code and a state for the refund application. The state stays
 * -1 until setState is called.
 */
public class MaintenanceApplyRefundViewModel extends x {

    private final o<TicketRepair> ticket;
    private final o<Integer> state;
    private final o<String> authCode;

    public MaintenanceApplyRefundViewModel() {
        ticket = new o<>();
        state = new o<>(-1);
        authCode = new o<>();
    }

    public o<String> getAuthCode() {
        return authCode;
    }

    public o<Integer> getState() {
        return state;
    }

    public o<TicketRepair> getTicket() {
        return ticket;
    }

    public void setAuthCode(String authCode) {
        this.authCode.i(authCode);
    }

    public void setState(int state) {
        this.state.i(state);
    }

    public void setTicket(TicketRepair ticket) {
        this.ticket.i(ticket);
    }
}
