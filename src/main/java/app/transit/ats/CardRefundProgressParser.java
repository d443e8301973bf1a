/*
 * Turns the raw text of a card refund progress reply into a list of TicketRepair records, or
 * throws a TransitException with a numeric code and a message. A blank body, a non-OK result and
 * an OK result with no data each fail. Three server codes get their own messages.
 */
package app.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.CardRefundProgressTypeToken;

import com.elterix.transit.ticket.TicketRepair;

import java.util.List;

public final class CardRefundProgressParser implements TransitAPI.Block<List<TicketRepair>> {
    public static final CardRefundProgressParser INSTANCE = new CardRefundProgressParser();

    @Override
    public final List<TicketRepair> execute(String string) {
        try {
            if (TextUtils.isEmpty(string)){
                throw new TransitException(10077, "获取退卡退款进度失败");
            }
            // Gson builds the TransitResult in the shape given by CardRefundProgressTypeToken.
            // isAtsOK then picks the success or failure branch.
            TransitResult result = new Gson().fromJson(string, new CardRefundProgressTypeToken().getType());
            if (result.isAtsOK()) {
                List list = (List) result.getData();
                // An OK result whose data is null still fails, with code 10012.
                if (list != null) {
                    return list;
                }
                throw new TransitException(10012, "错误的返回值");
            } else {
                // Server codes are compared as strings. 8352 maps to an expired verification code,
                // 8351 to a wrong code, and 1123 to a repair order number that does not exist. Any
                // other code ends in a generic failure with 10077.
                if ("8352".equals(result.getCode())) {
                    throw new TransitException(10083, "验证码已过期");
                }

                if ("8351".equals(result.getCode())) {
                    throw new TransitException(10084, "验证码错误");
                }

                if ("1123".equals(result.getCode())) {
                    throw new TransitException(10077, "维修单号不存在,请检查维修单号是否输错");
                }
                throw new TransitException(10077, "退款进度获取失败");
            }
        } catch (Throwable e) {
            // Every throwable, including the TransitExceptions above and any Gson parse error,
            // leaves through rethrow unchanged. The throw keyword is there for the compiler, since
            // rethrow never returns.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
