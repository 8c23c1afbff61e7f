package network;

import java.util.ArrayList;
import java.util.List;

/**
 * The secondary endpoints, the one that answered last first.
 */
public final class SecondaryEndpoints {
    public static final List<Object> endpoints = new ArrayList<>();
}
