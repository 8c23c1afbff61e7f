package textblocks;

import android.graphics.Rect;

/**
 * A block of text found on an image, by the bounds it takes there.
 */
public final class TextBlock {
    public final Rect bounds;

    public TextBlock(Rect bounds) {
        this.bounds = bounds;
    }
}
