package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for the list library's RecyclerView (not served by a registry): pulling down from the
 * top calls the refresh listener, scrolling to the end calls the load-more listener.
 */
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private float downY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * In this stub noMore only stops further onLoadMore calls, and a pull refresh clears it. No
     * footer appears for loading or for the end of the data, while the library shows a footer for
     * both states.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** Ends a refresh or a load more; pageSize is the page size that was asked for. */
    public void refreshComplete(int pageSize) {
        loading = false;
        setRefreshing(false);
    }

    private void setRefreshing(boolean on) {
        refreshing = on;
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) getAdapter();
        if (adapter != null && adapter.header != null) {
            // In this stub the header only jumps between 1 pixel and 48dp. The library's refresh
            // header instead follows the finger while it is pulled.
            adapter.header.getLayoutParams().height = on ? (int) (48 * getResources().getDisplayMetrics().density) : 1;
            adapter.header.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = downY < 0 ? 0 : e.getY() - downY;
            if (pulled > 64 * getResources().getDisplayMetrics().density && pullRefreshEnabled && !refreshing
                    && refreshListener != null) {
                noMore = false;
                setRefreshing(true);
                refreshListener.onRefresh();
            }
            downY = -1;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (dy > 0 && !canScrollVertically(1) && loadMoreEnabled && loadMoreListener != null && !loading
                && !refreshing && !noMore && getAdapter() != null && getAdapter().getItemCount() > 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
