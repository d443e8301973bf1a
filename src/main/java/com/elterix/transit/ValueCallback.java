/*
 * Single-method callback that receives a new value of type T.
 */
package com.elterix.transit;

public interface ValueCallback<T> {

    void changeValue(T value);
}
