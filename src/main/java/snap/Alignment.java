package snap;

/** Where in a list an item snaps to. */
public enum Alignment {
    CENTER
}
