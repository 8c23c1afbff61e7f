package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served here): how far a frame
 * is rotated.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
