package call;

/**
 * How far a call got before it ended.
 */
public enum RpcProgress {
    PROCESSED
}
