/*
 * Abstract hook subclasses implement to answer a keyed, typed call.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;

public abstract class CallBridge {

    public abstract Object invoke(Context context, String key, int type, String path, Bundle extras, Object... values);

}
