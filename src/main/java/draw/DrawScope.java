package draw;

/**
 * The scope of a draw block.
 */
public final class DrawScope {
    public final DrawContext context;

    public DrawScope(DrawContext context) {
        this.context = context;
    }

    public DrawContext drawContext() {
        return context;
    }
}
