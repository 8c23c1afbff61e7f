package model;

import java.util.List;

/**
 * The reasons a ride can be reported for (the names of report reasons), and what the report costs
 * the driver (the cancellation's fee, which the driver confirms; null when it costs nothing).
 */
public final class ReasonList extends protocol.Message {
    public final List reasons;
    public final WalletBalance target;

    public ReasonList(List reasons, WalletBalance target) {
        this.reasons = reasons;
        this.target = target;
        id = 133;
    }
}
