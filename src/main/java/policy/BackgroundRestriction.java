package policy;

import io.reactivex.rxjava3.core.Completable;

/**
 * Something on the device that may stop the app from working in the background, which the driver
 * is asked to lift: its label, whether the driver has dealt with it, and how it is dealt with.
 */
public interface BackgroundRestriction {

    /** Takes the driver to where the restriction is lifted, and counts it as acknowledged. */
    void apply();

    String getLabel();

    boolean isAcknowledged();

    /** True when the restriction is lifted by resolve() rather than by apply(). */
    boolean requiresResolution();

    Completable resolve();
}
