package domain;

import java.util.List;

/**
 * The top-up settings from the server: the methods offered.
 */
public final class TopUpConfig {
    public List<TopUpMethod> topUpMethods;
}
