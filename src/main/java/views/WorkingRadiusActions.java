package views;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMideViaActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import midevia.MideViaModel;

import signal.ClearSignal;

/**
 * The actions of the working-radius screen, picked by kind: 0, on back, asks to leave the screen
 * (its model's exit trigger, as its title's click does); 1 and 2 give the map's top and bottom
 * padding, the heights of the title over the map and of the panel under it.
 */
public final class WorkingRadiusActions extends Lambda<Object> implements Function0<Object> {
    public final DriverMideViaActivity activity;
    public final int kind;

    public WorkingRadiusActions(DriverMideViaActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((MideViaModel) activity.interactor.model).exitTrigger.clicks.onNext(ClearSignal.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                return activity.findViewById(R.id.working_radius_title).getHeight();
            default:
                return activity.findViewById(R.id.working_radius_panel).getHeight();
        }
    }
}
