/*
 * HttpLoggingInterceptor logger that discards every message, shared through the INSTANCE
 * singleton.
 */
package app.request.callback;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NoOpHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final NoOpHttpLogger INSTANCE = new NoOpHttpLogger();

    @Override
    public final void log(String message) {
        // 不输出任何日志
    }
}
