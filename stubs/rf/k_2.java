package rf;

/**
 * Stand-in for gRPC's client stream of a transport, with its sink (gRPC's transport internals are not linked here)
 */
public abstract class k_2 extends qf.b_2 {
    /** Where a stream's headers and message go out. */
    public interface Sink {
        void y(pf.Z_2 headers, byte[] payload);
    }

    public final Sink g0;

    protected k_2(Sink g0) {
        this.g0 = g0;
    }
}
