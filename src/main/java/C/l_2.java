package C;

/**
 * A camera frame in a format that the scanner cannot read (only NV21 and YUV_420_888 are read).
 */
public final class l_2 extends IllegalStateException {
    public l_2(int kind) {
        super("Unsupported image format");
    }
}
