package tags;

/** A screen's tag, the number analytics knows the screen by (21: the order on its way). */
public final class ScreenTag {
    public final int id;

    public ScreenTag(int id) {
        this.id = id;
    }
}
