package domain;

import java.util.function.Supplier;

/**
 * The config of the host that the driver works for: the currency that amounts are entered in and
 * the app's name as the host shows it.
 */
public final class FareConfig {
    public final String currencyCode;
    public final Supplier<String> appName;

    public FareConfig(String currencyCode, Supplier<String> appName) {
        this.currencyCode = currencyCode;
        this.appName = appName;
    }

    /** The name of the company that the driver works for, shown in the profile. */
    public String companyName;
}
