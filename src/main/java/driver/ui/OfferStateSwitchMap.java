/*
 * Lookup from an OfferState ordinal to a case number: ordinals 0, 1 and 2 map to 1, 2 and 3.
 */
package driver.ui;

import Nd.OfferState;

public abstract class OfferStateSwitchMap {
    // Maps OfferState ordinals to switch case indices.
    public static final int[] caseByOrdinal;

    static {
        // Sized to the enum; slots past index 2 keep Java's default of 0.
        int[] map = new int[OfferState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        caseByOrdinal = map;
    }
}
