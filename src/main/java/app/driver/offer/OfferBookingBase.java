/*
 * Extends the shared offer screen model with a countdown timer and a user-interaction event. These
 * are bound through StateGetter indices 15 and 16 to views of a LazyInitActivity host.
 */
package app.driver.offer;

import lifecycle.ScopeOwner;

import java.util.function.Function;

import bindings.EventProperty;
import bindings.ScreenHost;
import bindings.TimerProperty;

public abstract class OfferBookingBase extends OfferScreenBase {
    public final EventProperty userInteractionAction;
    public final TimerProperty countdownTimer;

    public OfferBookingBase(ScreenHost screenHost) {
        super(screenHost);
        this.countdownTimer = new TimerProperty((ScopeOwner) this, (Function) new StateGetter(15));
        this.userInteractionAction = new EventProperty(this, new StateGetter(16));
    }
}
