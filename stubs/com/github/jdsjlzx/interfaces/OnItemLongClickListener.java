package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for the list library's listener (not served by a registry). */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
