/*
 * Robolectric test for MainActivity against the stub server: the category list, the category each
 * entry sends, the messages menu, and the inspirations menu, which fetches a first page before
 * starting InspirationActivity.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.mellavia.app6.R;
import com.mellavia.app6.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void listsCategoriesAndOpensEveryScreen() throws Exception {
        Helper.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list_categories);
        // Three rows: a fixed first entry followed by the server's two categories.
        Helper.waitFor(() -> list.getCount() == 3);
        assertEquals("我的作品", list.getItemAtPosition(0));
        assertEquals("简笔", list.getItemAtPosition(2));

        for (int i = 0; i < 3; i++) {
            // Entry 0 must send id -1, the id ImagesActivity treats as saved pictures; entries 1
            // and 2 send ids 1 and 2.
            list.performItemClick(null, i, i);
            CategoryModel category = (CategoryModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("categorymodel");
            assertEquals(i == 0 ? -1 : i, category.getCategoryId());
        }

        shadowOf(activity).clickMenuItem(R.id.item_messages);
        assertEquals(MessagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.item_inspiration);
        // The inspirations screen is started only after the network result arrives, hence the
        // wait.
        Helper.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(10, ((BundleData) intent.getSerializableExtra("bundleData")).getListData().size());
        assertEquals(0, intent.getIntExtra("index", -1));
        // The intent carries the first page of 10 items, start index 0, page index 1 and load-more
        // on, and InspirationActivity must build from it.
        assertEquals(1, intent.getIntExtra("pageindex", -1));
        assertTrue(intent.getBooleanExtra("loadMore", false));
        Robolectric.buildActivity(InspirationActivity.class, intent).setup();
    }
}
