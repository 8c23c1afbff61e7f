package model;

import java.util.List;

import messages.ItemRef;

/**
 * The reasons a ride can be reported for, and what the report is about.
 */
public final class ReasonList extends protocol.Message {
    public final List reasons;
    public final ItemRef target;

    public ReasonList(List reasons, ItemRef target) {
        this.reasons = reasons;
        this.target = target;
        id = 133;
    }
}
