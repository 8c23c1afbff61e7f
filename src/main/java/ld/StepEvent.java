package ld;

import ui.ScreenEvent;

/**
 * An event of the guide screen.
 */
public final class StepEvent implements ScreenEvent {
    public final StepKind kind;

    public StepEvent(StepKind kind) {
        this.kind = kind;
    }
}
