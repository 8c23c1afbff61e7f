package radius;

import protocol.OrderDetails;

/**
 * Checks that the working radius can be set up.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The radius a driver starts from: the driver's own, as the selection has it, capped by the
     * ceiling that the server allows; the ceiling while the driver has none. Fails while the
     * driver's selection or the ceiling is not known yet.
     */
    public static Long computeRadiusCeiling(OrderDetails selection, Long ceiling) {
        if (selection == null || ceiling == null) {
            throw new IllegalStateException("Working radius is not configured yet");
        }
        return selection.workingRadius == null ? ceiling : Math.min(selection.workingRadius, ceiling);
    }
}
