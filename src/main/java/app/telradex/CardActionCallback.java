package app.telradex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action of the offer card, run on the holder's callback of the same kind: 0 when the slide
 * bar is completed, 1 for the primary action (the indicator), any other for the secondary action
 * (2 for a tap on the left panel, 4 for one on the right panel). A callback that is not set does
 * nothing.
 */
public final class CardActionCallback implements Function0<Unit> {
    public final TelraDexHolder holder;
    public final int kind;

    public CardActionCallback(TelraDexHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> action;
        switch (kind) {
            case 0:
                action = holder.getOnSlideComplete();
                break;
            case 1:
                action = holder.getOnPrimaryAction();
                break;
            default:
                action = holder.getOnSecondaryAction();
                break;
        }
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
