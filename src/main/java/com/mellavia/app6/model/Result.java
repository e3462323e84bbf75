/*
 * Generic wrapper that Gson decodes through a TypeToken, since T is erased at run time.
 */
package com.mellavia.app6.model;

/** One page of a list as the server gives it; pages are 1-based. */
public class Result<T> {
    private T data;
    private int pageCount;

    public T getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }
}
