/*
 * Marker type with no members; register accepts only classes implementing it.
 */
package com.melvitix.jhsmk.api.jsbridge;

public interface IBridge {
}
