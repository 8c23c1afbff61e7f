package locationdialog;

import app.data.action.ButtonStyle;
import app.domain.usecase.RideSessionManager;

import dialog.DialogButton;
import dialog.DialogResult;

import java.util.Set;

import messaging.Texts;

import permission.Feature;

import view.ViewCallback;

/**
 * The dialog that asks the driver to turn on the location features that are missing. Its answer,
 * whether the driver pressed the primary button, goes to the callback.
 */
public final class LocationFeaturesDialog {
    public final RideSessionManager session;
    public final Set<Feature> features;
    public final ViewCallback callback;
    public final Texts texts;

    public LocationFeaturesDialog(RideSessionManager session, Set<Feature> features, ViewCallback callback, Texts texts) {
        this.session = session;
        this.features = features;
        this.callback = callback;
        this.texts = texts;
    }

    public void onResult(DialogButton button, DialogResult data) {
        callback.accept(button != null && button.style == ButtonStyle.PRIMARY);
    }
}
