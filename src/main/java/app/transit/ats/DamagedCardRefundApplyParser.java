/*
 * Checks the reply to a damaged-card refund application and returns true when isAtsOK passes. A
 * blank reply fails with code 10079 and a fixed message. A non-OK reply fails with the same code
 * but carries the server's own message.
 */
package app.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.DamagedCardRefundApplyTypeToken;

public final class DamagedCardRefundApplyParser implements TransitAPI.Block<Boolean> {
    public static final DamagedCardRefundApplyParser INSTANCE = new DamagedCardRefundApplyParser();

    @Override
    public final Boolean execute(String string) {
        try {
            if (TextUtils.isEmpty(string)){
                throw new TransitException(10079, "申请坏卡退款失败");
            }
            TransitResult result = new Gson().fromJson(string, new DamagedCardRefundApplyTypeToken().getType());
            if (result.isAtsOK()) {
                return true;
            }
            // No server code is singled out here; every non-OK result is treated the same way.
            throw new TransitException(10079, result.getMessage());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast checks nothing and the same object is thrown. At
        // the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
