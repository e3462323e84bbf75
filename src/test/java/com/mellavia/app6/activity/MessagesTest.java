/*
 * Robolectric tests for MessagesActivity: notifications fetched from the stub server are shown and
 * kept under notificationKey through OfflineDataModel, each pull-to-refresh fetches and keeps them
 * again, the clear menu deletes them, and with the server stopped the kept list is still shown and
 * opens MessageDetailActivity.
 */
package com.mellavia.app6.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.mellavia.app6.R;
import com.mellavia.app6.model.NotificationMsg;
import com.mellavia.app6.utils.OfflineDataModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Before
    public void setUp() throws Exception {
        Helper.startServer();
    }

    private int kept(MessagesActivity activity) {
        // Reads the kept list directly with the same key and element class the activity writes.
        return OfflineDataModel.getData(activity, "notificationKey", NotificationMsg.class).size();
    }

    @Test
    public void listsPullsAgainAndClears() throws Exception {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        LRecyclerView list = activity.findViewById(R.id.rc_message_list);
        // Four rows for three messages; both the screen and storage are waited on, since the
        // stored list need not be written at the same moment it is shown.
        Helper.waitFor(() -> list.getAdapter().getItemCount() == 4 && kept(activity) == 3);

        // Clearing storage before each pull proves that the refresh itself writes the list again;
        // repeated to cover a second refresh.
        OfflineDataModel.clearData(activity, "notificationKey");
        Helper.drag(list, 10, 400);
        Helper.waitFor(() -> kept(activity) == 3);
        OfflineDataModel.clearData(activity, "notificationKey");
        Helper.drag(list, 10, 400);
        Helper.waitFor(() -> kept(activity) == 3);

        shadowOf(activity).clickMenuItem(R.id.iv_clear);
        Helper.tapSheetItem("删除");
        // Only the extra row remains and storage is empty.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, kept(activity));
    }

    @Test
    public void keptListShowsOfflineAndOpensDetail() throws Exception {
        MessagesActivity online = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        Helper.waitFor(() -> kept(online) == 3);
        // Stopping the server and clearing the field leaves this test with no network while
        // letting a later startServer start a new one.
        Helper.server.stop(0);
        Helper.server = null;

        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        LRecyclerView list = activity.findViewById(R.id.rc_message_list);
        // The offline screen still shows the three kept messages plus the extra row.
        Helper.waitFor(() -> list.getAdapter().getItemCount() == 4);

        // Position 2 is the second message; its title and content must reach the detail screen
        // through the intent.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("新图上线", ((TextView) detail.findViewById(R.id.toolbar_title_id)).getText().toString());
        assertEquals("图形分类新增了十二张图。", ((TextView) detail.findViewById(R.id.txt_Content)).getText().toString());
    }
}
