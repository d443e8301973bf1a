/*
 * A callback interface with one method, getPosition, that takes no arguments and returns nothing.
 */
package com.melvitix.jhsmk.listener;

public interface LocationPositionListener {
    void getPosition();
}
