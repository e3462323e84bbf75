/*
 * Robolectric test for InspirationActivity built from three inspirations passed in the intent,
 * opened at index 2. Without loadMore, pulling and scrolling fetch nothing; with it, a refresh
 * replaces the list with the server's first page and scrolling appends the next.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.mellavia.app6.R;
import com.mellavia.app6.model.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
    private LRecyclerView open(boolean loadMore) {
        // Lenient Gson parsing accepts the unquoted keys and values.
        InspirationModel[] three = new Gson().fromJson("[{title:a},{title:b},{title:c}]", InspirationModel[].class);
        Intent intent = new Intent().putExtra("bundleData", new BundleData(Arrays.asList(three)))
                .putExtra("index", 2).putExtra("loadMore", loadMore);
        return Robolectric.buildActivity(InspirationActivity.class, intent).setup().get().findViewById(R.id.rc_images);
    }

    @Test
    public void opensAtTheIndexAndPagesOnlyWithLoadMore() throws Exception {
        Helper.startServer();
        LRecyclerView list = open(false);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Positions 2 and 3 are the last two of four rows (three items plus one extra), so the
        // list opens at its end.
        assertEquals(2, layout.findFirstVisibleItemPosition());
        assertEquals(3, layout.findLastVisibleItemPosition());
        Helper.drag(list, 10, 400);
        list.scrollBy(0, 5000);
        // Nothing should arrive, so instead of waiting on a condition the test sleeps, idles the
        // looper once, and checks the count is still four.
        Thread.sleep(300);
        Helper.waitFor(() -> true);
        assertEquals(4, list.getAdapter().getItemCount());

        LRecyclerView paged = open(true);
        paged.scrollBy(0, -5000);
        Helper.drag(paged, 10, 400);
        // The refresh replaces the three items with a first page of 10 plus the extra row, and
        // load-more then adds three for 14.
        Helper.waitFor(() -> paged.getAdapter().getItemCount() == 11);
        paged.scrollBy(0, 5000);
        Helper.waitFor(() -> paged.getAdapter().getItemCount() == 14);
    }
}
