package md;

import Q7.FlowHandle;

/**
 * Holds the handle of the flow that a step runs in.
 */
public final class FlowHolder {
    public final FlowHandle handle;

    public FlowHolder(FlowHandle handle) {
        this.handle = handle;
    }
}
