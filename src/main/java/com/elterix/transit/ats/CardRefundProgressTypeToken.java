/*
 * Gson type token for a backend reply whose data is a list of TicketRepair records.
 */
package com.elterix.transit.ats;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ticket.TicketRepair;

import java.util.List;

public class CardRefundProgressTypeToken extends TypeToken<TransitResult<List<TicketRepair>>> {
}
