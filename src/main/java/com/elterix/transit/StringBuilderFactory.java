/*
 * Returns a StringBuilder built by the StringUtils helper from a starting string.
 */
package com.elterix.transit;

import app.util.text.helper.StringUtils;

public final class StringBuilderFactory {

    public static StringBuilder create(String value) {
        return StringUtils.newBuilder(value);
    }
}
