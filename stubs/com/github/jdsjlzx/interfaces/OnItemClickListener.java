package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for the list library's listener (not served by a registry). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
