/*
 * Holds one inspiration's title and image url, shown as a row by Sub_cat_Adapter_Inspiration_List.
 */
package com.mellavia.app6.model;

import java.io.Serializable;

/** As the server gives it (JSON). */
public class InspirationModel implements Serializable {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
