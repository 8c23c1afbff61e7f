package base;

/**
 * Where the driver takes a new profile image from.
 */
public enum ImageOption {
    CAMERA,
    GALLERY
}
