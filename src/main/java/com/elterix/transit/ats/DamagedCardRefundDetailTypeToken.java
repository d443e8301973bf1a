/*
 * Gson type token for a backend reply whose data is a list of TicketRefundDetail records.
 */
package com.elterix.transit.ats;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ticket.TicketRefundDetail;

import java.util.List;

public class DamagedCardRefundDetailTypeToken extends TypeToken<TransitResult<List<TicketRefundDetail>>> {
}
