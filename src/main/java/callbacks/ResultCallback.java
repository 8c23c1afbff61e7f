package callbacks;

import android.app.Dialog;

import app.imagereader.LocationUpdateHandler;
import app.ui.actions.ActionConsumer;

import availability.Availability;

import base.ActivityContext;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 7: told whether Google Play services are available on the handler's activity. When the
 * user can fix it, the services' own dialog shows; otherwise the app goes on with its launch.
 */
public final class ResultCallback implements Function2<Object, Object, Unit> {
    public final LocationUpdateHandler handler;
    public final int kind;

    public ResultCallback(LocationUpdateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object availability, Object status) {
        ActivityContext activity = (ActivityContext) handler.owner;
        if (availability == Availability.ERROR_USER_RESOLVABLE) {
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, ((ConnectionResult) status).getErrorCode(), 0);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            activity.withViewModel(new ActionConsumer(14));
        }
        return Unit.INSTANCE;
    }
}
