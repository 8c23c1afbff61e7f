package app.media;

/**
 * Where an image is obtained from.
 */
public enum ProgressEvent {
    CAMERA,
    GALLERY
}
