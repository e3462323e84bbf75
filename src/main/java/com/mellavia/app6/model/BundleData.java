/*
 * Wraps a list of inspirations in a Serializable object so it can travel as an intent extra; the
 * list is kept as handed in.
 */
package com.mellavia.app6.model;

import java.io.Serializable;
import java.util.List;

/** Hands a list of inspirations to InspirationActivity. */
public class BundleData implements Serializable {
    private final List<InspirationModel> listData;

    public BundleData(List<InspirationModel> listData) {
        this.listData = listData;
    }

    public List<InspirationModel> getListData() {
        return listData;
    }
}
