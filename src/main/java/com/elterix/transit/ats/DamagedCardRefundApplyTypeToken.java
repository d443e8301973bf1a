/*
 * Gson type token for a backend reply whose data is one Boolean.
 */
package com.elterix.transit.ats;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitResult;

public class DamagedCardRefundApplyTypeToken extends TypeToken<TransitResult<Boolean>> {
}
