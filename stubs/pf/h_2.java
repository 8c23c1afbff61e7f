package pf;

/**
 * Stand-in for gRPC's stream tracer; like gRPC's own, a tracer records nothing unless a subclass does (gRPC's transport internals are not linked here)
 */
public abstract class h_2 {
    public void i(int seqNo) {
    }

    public void j(long wireSize, long uncompressedSize, int seqNo) {
    }

    public void k(long wireSize) {
    }

    public void l(long uncompressedSize) {
    }
}
