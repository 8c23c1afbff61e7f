package app.preorder;

import app.data.action.AnimatedTransitionView;

/**
 * The screen of a preorder assigned to the driver. SwitchFunction ids 23 to 26 cast it to
 * DriverAssignedPreorderActivity.
 */
public interface AssignedPreorderView extends AnimatedTransitionView {
}
