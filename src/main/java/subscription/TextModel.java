package subscription;

import binding.BindData;

/**
 * A line of text that a row shows.
 */
public final class TextModel implements BindData {

    public final String text;

    public TextModel(String text) {
        this.text = text;
    }
}
