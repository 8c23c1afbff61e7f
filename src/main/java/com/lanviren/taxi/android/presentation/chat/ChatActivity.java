package com.lanviren.taxi.android.presentation.chat;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;
import items.ButtonItemBase;
import items.TextItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The chat of an order: its messages and the field to write one. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class ChatActivity extends BaseActivity {

    public final Lazy<Object> messageList = LazyKt.lazy(() -> findViewById(R.id.chat_messages));
    public final Lazy<Object> messageField = LazyKt.lazy(() -> new TextItemBase(this, R.id.chat_message_field));
    public final Lazy<Object> sendButton = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.chat_send));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }
}
