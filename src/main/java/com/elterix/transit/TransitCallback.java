package com.elterix.transit;

/**
 * Result of an SDK call, delivered on the main thread. onSuccess may throw; the SDK then reports the exception
 * through onError.
 */
public interface TransitCallback<T> {

    void onSuccess(T t) throws TransitException;

    void onError(TransitException e);
}
