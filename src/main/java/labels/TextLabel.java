package labels;

import components.Relay;

/**
 * A text of a screen model, such as a toolbar's subtitle; null hides it.
 */
public final class TextLabel {
    public final Relay text = new Relay();

    public void setText(String text) {
        this.text.post(text);
    }
}
