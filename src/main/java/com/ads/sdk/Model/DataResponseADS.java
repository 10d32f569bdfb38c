/*
 * Holds one string field tagged "data"; getData returns null when unset.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class DataResponseADS {

    @b_2("data")
    private String data;

    public final String getData() {
        return data;
    }
}
