/*
 * Describes one picture: imageId as a string names its saved copy on the device, and imageUrl is
 * passed through HttpUtil.url before loading.
 */
package com.mellavia.app6.model;

import java.io.Serializable;

/** As the server gives it (JSON). */
public class ImagesModel implements Serializable {
    private Integer imageId;
    private String imageName;
    private String imageUrl;

    public Integer getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
