package pf;

/**
 * Stand-in for gRPC's call metadata (headers) (gRPC's transport internals are not linked here)
 */
public final class Z_2 {
}
