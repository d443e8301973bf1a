package com.elterix.transit;

import java.util.List;

/**
 * A list reply of the backend: {"list": [...]}.
 */
public class TransitResultList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
