package app.screen;

import app.data.action.AnimatedTransitionView;

/**
 * The screen of the driver's credit: its balance and history. SwitchFunction ids 0 to 4 cast it
 * to DriverCreditInfoActivity.
 */
public interface CreditInfoScreen extends AnimatedTransitionView {
}
