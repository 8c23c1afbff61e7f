/*
 * Base for screen presenters: the constructor pulls the component, resources and driver profile
 * from the current session, and the start and stop hooks tie a session-change subscription and the
 * screen tracker to the time the screen is started.
 */
package app.presenter;

import consumers.SessionConsumer;
import app.di.AppComponent;
import mvp.BasePresenter;
import navigation.ScreenArgs;
import resources.AppResources;
import session.ScreenTracker;
import session.Session;
import model.DriverProfile;

public abstract class BaseScreenPresenter extends BasePresenter {

	public final ScreenTracker getCallerPackageInternal = new ScreenTracker(this);
	public int ScreenState = 1;
	public final AppResources screenResources;
	public DriverProfile driverProfile;


	public BaseScreenPresenter(ScreenArgs view) {
		super(view);
		Session power = session();

		// This runs inside this constructor, so a subclass's field initializers have not run yet
		// when its injectDependencies is called.
		injectDependencies(power.component);
		screenResources = power.resources;
		driverProfile = (DriverProfile) power.profile;
	}

	@Override
	public void onStop() {
		super.onStop();
		getCallerPackageInternal.stop();
	}

	@Override
	public void onStart() {
		super.onStart();
		Session sessionManager = session();
		compositeDisposable.add(
			sessionManager.changes
				.subscribe(new SessionConsumer(5, this, sessionManager)));
		if (shouldReportScreen()) {
			getCallerPackageInternal.start();
		}
	}

	public boolean shouldReportScreen() {
		return !(this instanceof UntrackedPresenter);
	}

	public abstract void injectDependencies(AppComponent component);
}
