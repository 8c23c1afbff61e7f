package pf;

/**
 * Stand-in for gRPC's message compressor (gRPC's transport internals are not linked here)
 */
public interface i {
}
