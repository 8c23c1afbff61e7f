/*
 * Adds location-permission handling to a screen presenter. A checker watches location provider
 * state while the screen is started, and it is refreshed on provider, network or denial events.
 * Two dialogs, the features dialog and a permission info dialog, are shown through the dialog host
 * and routed back by tag in onDialogResult. While a LocationSettingsPresenter child is active and
 * not finishing, it counts as the open dialog and can be closed.
 */
package app.presenter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import app.data.action.ButtonStyle;
import dialog.DialogButton;
import dialog.DialogResult;
import dialog.PermissionRequest;
import handlers.LocationConsumer;
import interactor.DriverInteractor;
import interactor.InteractorCall;
import interactor.PermissionsCall;
import locationdialog.LocationFeaturesDialog;
import mvp.ChildPresenter;
import mvp.DialogRequest;
import mvp.DialogService;
import navigation.ScreenArgs;
import permission.Feature;
import permission.LocationPermissionHost;
import permission.LocationPermissionState;
import resources.AppResources;
import session.LocationPermissionChecker;
import system.SystemEvent;
import textutil.Concat;
import view.ViewCallback;

public abstract class LocationPermissionPresenter extends BaseScreenPresenter implements LocationPermissionHost {

	public LocationFeaturesDialog locationDialog;
	public Runnable pendingAction;
	public DriverInteractor interactor;
	public final LocationPermissionChecker locationPermission = new LocationPermissionChecker(this, host, false);

	public LocationPermissionPresenter(ScreenArgs view) {
		super(view);
	}

	@Override
	public void onStop() {
		// Clears the checker's own subscriptions, which are not part of compositeDisposable, so
		// provider updates stop when the screen stops.
		locationPermission.subscriptions.clear();
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
		LocationPermissionChecker f = this.locationPermission;
		Disposable disposable = f.locationSource
				.providerState
				.distinctUntilChanged()
				.subscribe(new LocationConsumer(f, 21));
		f.subscriptions.add(disposable);
	}

	@Override
	public void onLocationEvent(SystemEvent event) {
		LocationPermissionState f = locationPermission;
		if (event == SystemEvent.LOCATION_PROVIDERS || event == SystemEvent.NETWORK_CONNECTION_CHANGED) {
			f.update(false);
		}
	}

	@Override
	public void onDialogResult(String tag, DialogButton button, DialogResult data) {
		super.onDialogResult(tag, button, data);

		if (tag.equals("turnOnLocationFeaturesDialog")) {
			LocationFeaturesDialog dialog = locationDialog;
			if (dialog != null) {
				dialog.onResult(button, data);
				// Returning here keeps a features-dialog result from also being checked against
				// the info dialog tag; if no features dialog is stored, the tag falls through and
				// matches nothing.
				return;
			}
		}
		if (tag.equals("locationPermissionInfoDialog")) {
			// Runs the action last stored by showPermissionInfo.
			Runnable action = pendingAction;
			if (action != null) {
				action.run();
			}
		}
	}

	@Override
	public void onPermissionDenied(PermissionRequest requester) {
		locationPermission.update(false);
	}

	public final ChildPresenter currentFlow() {
		ChildPresenter dialog = activeChild();
		if (dialog != null && !dialog.finishing) {
			ChildPresenter current = activeChild();
			Class dialogClass = current != null ? current.getClass() : null;
			// The class must be exactly LocationSettingsPresenter, because equals would not match
			// a subclass of it.
			if (dialogClass.equals(LocationSettingsPresenter.class)) {
				return dialog;
			}
		}
		return null;
	}

	public final void showLocationDialog() {
		// Kept in locationDialog so onDialogResult can pass the dialog's result back to it under
		// the same tag.
		LocationFeaturesDialog locationDialogInstance = locationDialog = new LocationFeaturesDialog(host,
				Collections.singleton(Feature.LOCATION_PERMISSION), new ViewCallback(this, 26), resources.texts());
		DialogService appService = dialogHost.popups;
		appService.show(new DialogRequest("turnOnLocationFeaturesDialog", 0, null, null, null, null, locationDialogInstance));
	}

	@Override
	public final void showPermissionInfo(Runnable action) {
		pendingAction = action;
		AppResources sector;
		DialogButton type = new DialogButton((sector = resources).texts().understoodLabel(), ButtonStyle.PRIMARY);
		ArrayList types = new ArrayList<>(1);
		types.add(type);
		String locationDialogTitle = sector.texts().locationPermissionTitle();
		// The message is the permission text, a blank line, then the details text.
		String locationDialogMessage = Concat.of(sector.texts().locationPermissionMessage(), "\n\n", sector.texts().locationPermissionDetails());
		DialogService servicesManager = dialogHost.popups;
		servicesManager.show(new DialogRequest("locationPermissionInfoDialog", 1, locationDialogTitle, locationDialogMessage, types, null, null));
	}

	@Override
	public final void dismissDialog() {
		ChildPresenter provider = currentFlow();
		if (provider != null) {
			provider.close();
		}
	}

	@Override
	public final boolean onPermissionsChanged(Set permission, boolean requested) {
		// Returns false and does nothing while the screen is not started; otherwise the permission
		// change is handed to the interactor and its subscription is held in compositeDisposable.
		if (!navigator.isStarted(this)) {
			return false;
		}
		DriverInteractor interactor = this.interactor;
		compositeDisposable.add(
				interactor
						.execute(this, new PermissionsCall(interactor, permission, requested),
								new InteractorCall(interactor, 18))
						.subscribe());

		return true;
	}

	@Override
	public final boolean hasOpenDialog() {
		return currentFlow() != null;
	}
}
