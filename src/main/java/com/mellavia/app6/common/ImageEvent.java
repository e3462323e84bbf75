package com.mellavia.app6.common;

/** Posted when a picture of my works was saved; grids redraw on it. */
public class ImageEvent {
}
