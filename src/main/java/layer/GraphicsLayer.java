package layer;

/**
 * A layer that content is drawn into, apart from its parent's.
 */
public final class GraphicsLayer {
}
