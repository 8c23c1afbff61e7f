package snap;

/** How a list treats its first and last items: free to scroll to the centre. */
public enum EdgeMode {
    FREE_TO_CENTER_VIEW
}
