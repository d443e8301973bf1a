/*
 * A callback interface with one method, getPhonePermission, that takes no arguments and returns
 * nothing.
 */
package com.melvitix.jhsmk.listener;

public interface PhoneCMCCListener {
    void getPhonePermission();

}
