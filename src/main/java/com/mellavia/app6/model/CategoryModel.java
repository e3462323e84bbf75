/*
 * Holds a category's id and name; MainActivity also builds one by hand with id -1 for its my works
 * row.
 */
package com.mellavia.app6.model;

import java.io.Serializable;

/** As the server gives it (JSON). */
public class CategoryModel implements Serializable {
    private int categoryId;
    private String name;

    public CategoryModel(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
