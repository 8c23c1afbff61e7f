package midevia;

import app.data.action.AnimatedTransitionView;

import views.ViewContract;

/**
 * Marker interface for the working-radius screen. FunctionDispatcher kinds 0 to 3 cast it to
 * DriverMideViaActivity.
 */
public interface MideViaView extends AnimatedTransitionView, ViewContract {
}
