package ld;

import ui.ScreenEvent;

/**
 * An event of the info screen.
 */
public final class StepEvent2 implements ScreenEvent {
    public final StepKind2 kind;

    public StepEvent2(StepKind2 kind) {
        this.kind = kind;
    }
}
