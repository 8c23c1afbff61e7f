package ec;

/** The shape that a picked image is cut to. */
public enum ImageShape {
    CIRCLE
}
