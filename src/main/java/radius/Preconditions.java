package radius;

import protocol.OrderDetails;

/**
 * Checks that the working radius can be set up.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The radius a driver starts from: the ceiling that the server allows. Fails while the
     * driver's tariff selection or the ceiling is not known yet.
     */
    public static Long computeRadiusCeiling(OrderDetails selection, Long ceiling) {
        if (selection == null || ceiling == null) {
            throw new IllegalStateException("Working radius is not configured yet");
        }
        return ceiling;
    }
}
