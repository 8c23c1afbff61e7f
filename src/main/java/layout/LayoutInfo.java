package layout;

/**
 * The layout that a drawing scope draws into. Only its identity is kept and handed back.
 */
public interface LayoutInfo {
}
