package model;

/**
 * Why a driver reports a ride: one of the reasons that the server offers, by its name (a
 * ReasonList's reasons); CUSTOM_REASON has the driver write it.
 */
public final class ReportReason implements java.io.Serializable {
    public static final ReportReason CUSTOM_REASON = new ReportReason("custom_reason");

    private final String name;

    public ReportReason(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReportReason && name.equals(((ReportReason) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
