/*
 * Holds the state of a refund application for one maintenance ticket: the selected TicketRepair, a
 * state code and an auth code. The getters return the MutableLiveData objects themselves, so
 * callers can both observe and change the values.
 */
package com.elterix.transit.ui.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.ticket.TicketRepair;

public class MaintenanceApplyRefundViewModel extends ViewModel {

    private final MutableLiveData<TicketRepair> ticket;
    private final MutableLiveData<Integer> state;
    private final MutableLiveData<String> authCode;

    public MaintenanceApplyRefundViewModel() {
        ticket = new MutableLiveData<>();
        // state starts at -1, while ticket and authCode start with no value.
        state = new MutableLiveData<>(-1);
        authCode = new MutableLiveData<>();
    }

    public MutableLiveData<String> getAuthCode() {
        return authCode;
    }

    public MutableLiveData<Integer> getState() {
        return state;
    }

    public MutableLiveData<TicketRepair> getTicket() {
        return ticket;
    }

    public void setAuthCode(String authCode) {
        this.authCode.setValue(authCode);
    }

    public void setState(int state) {
        this.state.setValue(state);
    }

    public void setTicket(TicketRepair ticket) {
        this.ticket.setValue(ticket);
    }
}
