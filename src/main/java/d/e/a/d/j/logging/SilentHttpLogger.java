/*
 * Implements OkHttp's logging interceptor sink with an empty log method, so every message passed
 * to it is dropped.
 */
package d.e.a.d.j.logging;

import okhttp3.logging.HttpLoggingInterceptor;

public final class SilentHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final SilentHttpLogger INSTANCE = new SilentHttpLogger();

    @Override
    public final void log(String message) {
    }
}
