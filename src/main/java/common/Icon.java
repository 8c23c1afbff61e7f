package common;

/**
 * An icon of the app, as its drawable resource.
 */
public final class Icon {
    public final int drawableId;

    public Icon(int drawableId) {
        this.drawableId = drawableId;
    }
}
