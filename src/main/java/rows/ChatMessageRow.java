package rows;

import adapter.ItemView;

import android.widget.TextView;

/**
 * The view of a chat message's row: its text and its time.
 */
public final class ChatMessageRow implements ItemView {
    public final TextView textView;
    public final TextView timeView;

    public ChatMessageRow(TextView textView, TextView timeView) {
        this.textView = textView;
        this.timeView = timeView;
    }
}
