/*
 * Reacts to events of a GeocodeController by kind. Kind 0 ignores the Optional it receives and
 * pushes a ClearSignal into actions. Kind 1 stores the location as lastPlace. Kind 2 logs a
 * geocoding error. Any other kind records a GeocodeResult and publishes it.
 */
package app.location;

import model.ConfigSnapshot;
import routing.GeocodeResult;

import signal.ClearSignal;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class GeocodeEventConsumer implements Consumer<Object> {
    public final int kind;
    public final GeocodeController controller;

    @Override
    public final void accept(Object p) {
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) p;
                this.controller.actions.onNext(ClearSignal.INSTANCE);
                break;
            case 1:
                ConfigSnapshot place = (ConfigSnapshot) p;
                this.controller.lastPlace = place;
                break;
            case 2:
                Throwable th = (Throwable) p;
                this.controller.logger.error("Error occurred during geocoding", th);
                break;
            default:
                GeocodeResult result = (GeocodeResult) p;
                GeocodeController controller2 = this.controller;
                // pending and lastResult are set before onNext, so a stateSubject subscriber that
                // reads the controller sees the new result and pending as false.
                controller2.pending = false;
                controller2.lastResult = result;
                controller2.stateSubject.onNext(result);
                break;
        }
    }

    public GeocodeEventConsumer(GeocodeController controller, int kind) {
        super();
        this.kind = kind;
        this.controller = controller;
    }
}
