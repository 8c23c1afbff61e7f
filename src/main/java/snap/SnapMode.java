package snap;

/** How a snapping list picks the item to settle on. */
public enum SnapMode {
    NEAREST_CENTER
}
