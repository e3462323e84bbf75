/*
 * Shows the title and content of one NotificationMsg passed in the intent, with a back arrow in
 * the toolbar that finishes the screen.
 */
package com.mellavia.app6.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mellavia.app6.R;
import com.mellavia.app6.base.BaseActivity;
import com.mellavia.app6.model.NotificationMsg;

import java.util.Objects;

/** Shows one notification, handed in under "notificationmsg"; MessageDetailActivity_ViewBinding binds the views. */
public class MessageDetailActivity extends BaseActivity {
    TextView textViewTitle;
    Toolbar mToolbar;
    TextView txtContent;

    @Override
    protected int getContentId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setSupportActionBar(mToolbar);
        // The support bar exists only after setSupportActionBar, and BaseActivity calls
        // initToolbar after the views are bound, so mToolbar is set by now.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Read in initWidget, which BaseActivity calls after initToolbar.
        NotificationMsg msg = (NotificationMsg) getIntent().getSerializableExtra("notificationmsg");
        textViewTitle.setText(msg.getTitle());
        txtContent.setText(msg.getContent());
    }
}
