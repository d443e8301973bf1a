package com.elterix.transit.ats;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ticket.TicketRefundDetail;

import java.util.List;

public class TransitAPI$3 extends TypeToken<TransitResult<List<TicketRefundDetail>>> {
}
