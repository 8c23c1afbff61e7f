/*
 * Finds the send-money layout's views in a root that is already inflated (ScreenBuilder variant 9
 * passes it) and keeps them for the screen's presenter. Most views are wrapped in ViewProperty;
 * only the message input is kept as the EditText itself.
 */
package Rd;

import android.view.View;
import android.widget.EditText;

import com.lanviren.taxi.driver.R;

import r8.ViewProperty;

/**
 * The send-money screen's views: the navigation icon, the message input on its background, the
 * title, subtitle and note, and the send button.
 */
public final class DialogsScreen {
    public final ViewProperty navigationIcon;
    public final ViewProperty inputBackground;
    public final ViewProperty title;
    public final ViewProperty subtitle;
    public final EditText messageInput;
    public final ViewProperty note;
    public final ViewProperty sendButton;

    public DialogsScreen(View root) {
        this.navigationIcon = new ViewProperty(root.findViewById(R.id.send_money_navigation));
        this.inputBackground = new ViewProperty(root.findViewById(R.id.send_money_input_background));
        this.title = new ViewProperty(root.findViewById(R.id.send_money_title));
        this.subtitle = new ViewProperty(root.findViewById(R.id.send_money_subtitle));
        // findViewById is generic, so the result is cast to EditText on assignment; if a view of
        // another type has this id, this line throws ClassCastException.
        this.messageInput = root.findViewById(R.id.send_money_message);
        this.note = new ViewProperty(root.findViewById(R.id.send_money_note));
        this.sendButton = new ViewProperty(root.findViewById(R.id.send_money_send));
    }
}
