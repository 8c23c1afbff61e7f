package rpc;

/**
 * Why a call ended.
 */
public enum StatusCode {
    CANCELLED,
    DEADLINE_EXCEEDED
}
