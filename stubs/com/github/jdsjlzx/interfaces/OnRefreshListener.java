package com.github.jdsjlzx.interfaces;

/** Stand-in for the list library's listener (not served by a registry). */
public interface OnRefreshListener {
    void onRefresh();
}
