package qf;

/**
 * Stand-in for gRPC's message framer: b sets the compressor, c tells if closed, d writes a message, f sets
 * the largest size (gRPC's transport internals are not linked here)
 */
public interface d0_2 {
    d0_2 b(pf.i compressor);

    boolean c();

    void close();

    void d(vf.a_2 message);

    void f(int maxSize);

    void flush();
}
