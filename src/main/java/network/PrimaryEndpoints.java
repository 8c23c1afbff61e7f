package network;

import java.util.ArrayList;
import java.util.List;

/**
 * The primary endpoints, the one that answered last first.
 */
public final class PrimaryEndpoints {
    public static final List<Object> endpoints = new ArrayList<>();
}
