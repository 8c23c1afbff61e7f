package vf;

import java.io.InputStream;

/**
 * Stand-in for gRPC's message stream (gRPC's transport internals are not linked here)
 */
public abstract class a_2 extends InputStream {
}
