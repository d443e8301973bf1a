/*
 * Logs each HTTP exchange passing through an OkHttp chain: the request, the response status, any
 * POST request body, the full response body and the elapsed milliseconds. The response body is
 * read into a String for logging, then rebuilt so callers can still read it. A response with no
 * body is passed on without logging anything.
 */
package com.elterix.transit.ats;

import com.elterix.transit.StringBuilderFactory;
import com.elterix.transit.TransitLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Only the downstream proceed call is timed; for example t1=1000 and t2=1250 logs 250.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        MediaType mediaType = responseBody.contentType();
        // Reads the whole body into memory and consumes it; an IOException here propagates to
        // whoever runs the call.
        String content = responseBody.string();

        TransitLogger.d(StringBuilderFactory.create("").append(request.toString()).toString());

        TransitLogger.d("" + response.code() + " : " + response.message());

        // Only POST request bodies are logged, copied into a local Buffer; a failure while writing
        // them is logged and does not abort the exchange.
        if ("POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            try {
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);

                    // UTF-8 is used when the body has no content type or its content type names no
                    // charset.
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    TransitLogger.d("" + buffer.readString(charset));
                }

            } catch (IOException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            }
        }

        TransitLogger.d("" + content);

        TransitLogger.d("" + (t2 - t1) + "");
        // the body was consumed above, so hand a fresh copy downstream
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
