/*
 * Reads the reply to an SMS verification code request. It returns true when isAtsOK passes and
 * otherwise throws a TransitException with code 10013. An empty reply gets a fixed message, and a
 * non-OK reply gets the server's message.
 */
package app.transit.ats;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.SmsCodeSendTypeToken;

public final class SmsCodeSendParser implements TransitAPI.Block<Boolean> {
    public static final SmsCodeSendParser INSTANCE = new SmsCodeSendParser();

    @Override
    public final Boolean execute(String string) {
        try {
            if (TextUtils.isEmpty(string)){
                throw new TransitException(10013, "短信验证码发送失败");
            }
            TransitResult result = new Gson().fromJson(string, new SmsCodeSendTypeToken().getType());
            // No data is read on success; only the result status matters.
            if (result.isAtsOK()) {
                return true;
            }
            throw new TransitException(10013, result.getMessage());
        } catch (Throwable e) {
            // Gson parse errors and the exceptions above all propagate unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
