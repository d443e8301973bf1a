package com.elterix.transit.ats;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitResult;

public class TransitAPI$5 extends TypeToken<TransitResult<Boolean>> {
}
