/*
 * Keeps the selected ticket and its attached file list as LiveData for screens sharing this view
 * model. select replaces the ticket, and setTicketFileList replaces the whole list.
 */
package com.elterix.transit.ui.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.ticket.Ticket;
import com.elterix.transit.ticket.TicketFile;

import java.util.ArrayList;
import java.util.List;

public class TicketViewModel extends ViewModel {

    private final MutableLiveData<Ticket> ticket = new MutableLiveData<>();

    /**
     * Starts with an empty list, so the first reader gets an empty list rather than null.
     */
    private final MutableLiveData<List<TicketFile>> ticketFileList = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<Ticket> getTicket() {
        return ticket;
    }

    public MutableLiveData<List<TicketFile>> getTicketFileList() {
        return ticketFileList;
    }

    public void setTicketFileList(List<TicketFile> value) {
        ticketFileList.setValue(value);
    }

    public void select(Ticket value) {
        ticket.setValue(value);
    }
}
