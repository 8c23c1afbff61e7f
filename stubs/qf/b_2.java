package qf;

/**
 * Stand-in for gRPC's client stream (gRPC's transport internals are not linked here)
 */
public abstract class b_2 {
}
