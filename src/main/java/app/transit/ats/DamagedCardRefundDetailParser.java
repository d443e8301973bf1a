/*
 * Parses the damaged-card refund detail reply into a list of TicketRefundDetail entries. An empty
 * body or a non-OK result raises code 10078; the second case carries the server's message. An OK
 * result with null data raises 10012. Any throwable escapes through rethrow unchanged.
 */
package app.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.DamagedCardRefundDetailTypeToken;

import com.elterix.transit.ticket.TicketRefundDetail;

import java.util.List;

public final class DamagedCardRefundDetailParser implements TransitAPI.Block<List<TicketRefundDetail>> {
    public static final DamagedCardRefundDetailParser INSTANCE = new DamagedCardRefundDetailParser();

    @Override
    public final List<TicketRefundDetail> execute(String string) {
        try {
            if (TextUtils.isEmpty(string)){
                throw new TransitException(10078, "获取坏卡退款详情失败");
            }
            TransitResult result = new Gson().fromJson(string, new DamagedCardRefundDetailTypeToken().getType());
            // Failure is checked first, so the lines below run only for OK results.
            if (!result.isAtsOK()) {
                throw new TransitException(10078, result.getMessage());
            }

            // The raw List cast is unchecked. The element type depends on the type token used when
            // parsing.
            List list = (List) result.getData();
            if (list != null) {
                return list;
            }
            throw new TransitException(10012, "错误的返回值");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
