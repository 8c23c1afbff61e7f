package layout;

/**
 * Where a drawing scope draws. Only its identity is kept and handed back.
 */
public interface PositionInfo {
}
