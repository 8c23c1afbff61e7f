package app.presenter;

import mvp.ChildPresenter;

/** The child of a screen that shows the device's location settings. */
public final class LocationSettingsPresenter extends ChildPresenter {
}
