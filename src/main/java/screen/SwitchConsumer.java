package screen;

import chat.ChatFeature;
import chat.ChatState;

import java.util.function.Consumer;

/**
 * Work done with a value that a screen has. Kind 5, the chat's: a text over the 300-character
 * limit is cut to it in the message field.
 */
public final class SwitchConsumer implements Consumer {
    public final Object owner;
    public final int kind;

    public SwitchConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                String text = (String) value;
                ((ChatState) ((ChatFeature) owner).model).messageStore.setText(text.substring(0, Math.min(text.length(), 300)));
        }
    }
}
