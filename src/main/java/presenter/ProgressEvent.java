package presenter;

/**
 * How the image picker asks for an image: from the camera or from the gallery.
 */
public enum ProgressEvent {
    CAMERA,
    GALLERY
}
