/*
 * Describes one pick in the filter pager, so EventBus subscribers can tell textures from filters
 * and apply it.
 */
package com.mellavia.app6.common;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** A texture ("textureType") or a filter ("filterType") picked in the filter pager. */
public class TextureFilterEvent {
    public static class TextureInfo {
        /** The texture's path in the assets. */
        public final String path;

        public TextureInfo(String path) {
            this.path = path;
        }
    }

    private final String type;
    /**
     * The row tapped in the list; for textures, row 0 is the original picture.
     */
    private final int index;
    /**
     * Null for filters and for texture row 0; photoFilter is null for every texture.
     */
    private final TextureInfo textureInfo;
    private final PhotoFilter photoFilter;

    public TextureFilterEvent(String type, int index, TextureInfo textureInfo, PhotoFilter photoFilter) {
        this.type = type;
        this.index = index;
        this.textureInfo = textureInfo;
        this.photoFilter = photoFilter;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public TextureInfo getTextureInfo() {
        return textureInfo;
    }

    public PhotoFilter getPhotoFilter() {
        return photoFilter;
    }
}
