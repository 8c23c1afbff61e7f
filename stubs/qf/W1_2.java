package qf;

/**
 * Stand-in for gRPC's stats context of a stream: its tracers (gRPC's transport internals are not linked here)
 */
public final class W1_2 {
    public final pf.h_2[] a;

    public W1_2(pf.h_2[] a) {
        this.a = a;
    }
}
