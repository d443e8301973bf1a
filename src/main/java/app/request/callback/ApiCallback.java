/*
 * Two-method contract through which HTTP results reach the auth callbacks, as either a response
 * body or an error message.
 */
package app.request.callback;

public interface ApiCallback {
    void onSuccess(String response);
    void onFailure(String errorMessage);
}
