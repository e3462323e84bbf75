/*
 * Base RecyclerView adapter: every row inflates the same layoutId, and subclasses fill it in bind
 * with the item at that position; the plain ViewHolder only carries itemView.
 */
package com.mellavia.app6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each shown in a row inflated from layoutId. */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    /**
     * Holds the caller's list as given, so addItem_data adds to that list until setItem_data swaps
     * in a copy.
     */
    private List<T> items;

    BaseItemAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    protected abstract void bind(View view, T item);

    public List<T> getItem_data() {
        return items;
    }

    public void setItem_data(List<T> list) {
        items = new ArrayList<>(list);
        // Every change redraws the whole list.
        notifyDataSetChanged();
    }

    public void addItem_data(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent without attaching gives the row the parent's layout params; RecyclerView
        // attaches it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
