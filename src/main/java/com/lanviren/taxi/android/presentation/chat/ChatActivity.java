package com.lanviren.taxi.android.presentation.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ScrollPosition;

import app.action.TypedPayload;

import base.BaseActivity;
import base.OpenedPage;

import chat.ChatCallbacks;
import chat.ChatFeature;
import chat.ChatState;

import com.lanviren.taxi.driver.R;

import common.Signal;

import flow.MessageSender;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import items.ButtonItemBase;
import items.TextItemBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;

import listviews.ScrollableList;

import rows.ChatMessageRow;

import views.EditableText;

import wallet.topup.AddressPairPresenter;

/**
 * The chat of an order: its messages and the field to write one. Each view is found on its first
 * read, after onCreate has set the layout. The screen takes the chat that the order's screen opened
 * it with (its page) and is what the chat's feature (chat.ChatFeature) is built on: the feature's
 * requests go to the chat, and the chat's events come back to the feature, which shows them.
 */
public class ChatActivity extends BaseActivity implements MessageSender {

    public final Lazy<Object> messageList = LazyKt.lazy(() -> findViewById(R.id.chat_messages));
    public final Lazy<Object> messageField = LazyKt.lazy(() -> new TextItemBase(this, R.id.chat_message_field));
    public final Lazy<Object> sendButton = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.chat_send));

    /** The chat that the screen was opened with, its events and the feature that shows them. */
    public AddressPairPresenter page;
    public final PublishSubject<Object> events = PublishSubject.create();
    public ChatFeature feature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        page = (AddressPairPresenter) OpenedPage.open(this, events::onNext);
        feature = new ChatFeature(this);
        ChatState state = (ChatState) feature.model;
        bind(state);
        feature.start();
        state.messageStore.focusChanges.onNext(findViewById(R.id.chat_message_field).hasFocus());
    }

    @Override
    protected void onDestroy() {
        feature.stop();
        super.onDestroy();
    }

    /** The feature's widgets on the screen's views, as its lookups find them. */
    public void bind(ChatState state) {
        View field = ((TextItemBase) state.messageStore.getter.apply(this)).view;
        EditableText input = new EditableText(field, field.getId());
        input.changeHandler = text -> state.messageStore.textChanges.onNext(Optional.of(text));
        field.setOnFocusChangeListener((view, focused) -> state.messageStore.focusChanges.onNext(focused));
        ((ButtonItemBase) state.listAdapter.getter.apply(this)).setOnClick(() -> state.listAdapter.clicks.onNext(Signal.INSTANCE));
        RecyclerView list = (RecyclerView) state.recipientList.getter.apply(this);
        MessageRows rows = new MessageRows(new ChatCallbacks(feature), list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(rows);
        state.recipientList.view = rows;
        // A cleared message is cleared in its field too.
        events.filter(event -> ((app.flow.FlowEvent) event).type == chatevents.ChatEventType.MESSAGE_SENT).subscribe(sent -> input.setValue(null));
    }

    @Override
    public Context context() {
        return this;
    }

    /** A request of the chat's feature: the chat takes it. */
    @Override
    public void dispatch(Object event) {
        page.onChatAction((TypedPayload) event);
    }

    @Override
    public Observable changes() {
        return events;
    }

    /** The rows of the chat's messages, each its text and time. */
    public static final class MessageRows extends RecyclerView.Adapter<MessageRows.Row> implements ScrollableList {
        public final ChatCallbacks binder;
        public final RecyclerView list;
        public List items = new ArrayList();

        public MessageRows(ChatCallbacks binder, RecyclerView list) {
            this.binder = binder;
            this.list = list;
        }

        @Override
        public void show(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void scrollTo(ScrollPosition position) {
            list.scrollToPosition(position.position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int type) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(parent.getContext());
            TextView time = new TextView(parent.getContext());
            row.addView(text);
            row.addView(time);
            return new Row(row, new ChatMessageRow(text, time));
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            binder.bindItem(items.get(position), holder.row);
        }

        public static final class Row extends RecyclerView.ViewHolder {
            public final ChatMessageRow row;

            public Row(LinearLayout view, ChatMessageRow row) {
                super(view);
                this.row = row;
            }
        }
    }
}
