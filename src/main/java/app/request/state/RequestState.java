/*
 * Mutable request status that callers change in place: a numeric state code, an optional message
 * and the OkHttp Call of the request.
 */
package app.request.state;

import okhttp3.Call;

public class RequestState {
    public int state;
    public String message;
    public Call call;

    public RequestState(int state) {
        this.state = state;
    }
}
