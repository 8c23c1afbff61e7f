package app.progress;

/**
 * Where an image is taken from: the camera or the gallery.
 */
public enum ProgressEvent {
    CAMERA,
    GALLERY
}
