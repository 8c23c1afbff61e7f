package id;

import java.util.ArrayList;

/**
 * Stand-in for Compose UI's pointer input event: its changes (Compose is not linked here)
 */
public final class o_2 {
    public final ArrayList<x0.h_2> changes = new ArrayList<>();
}
