package app.amount;

import app.data.action.AnimatedTransitionView;

/**
 * The screen where the driver enters an amount. SwitchFunction ids 10 to 12 cast it to
 * DriverEnterAmountActivity.
 */
public interface EnterAmountView extends AnimatedTransitionView {
}
