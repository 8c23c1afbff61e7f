/*
 * Footer item on the payment screen whose visibility also switches the activity's status snackbar.
 * Showing the footer sets the snackbar active, hiding it sets it inactive, and each change calls
 * update().
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import components.StatusSnackbar;

import items.ViewItemBase;

public final class PaymentPanelVisibility extends ViewItemBase {
    public final DriverPaymentActivity activity;

    @Override
    public final void setVisible(boolean visible) {
        // The panel's view changes first. The snackbar then gets the same flag and updates, so
        // its state follows the panel.
        super.setVisible(visible);
        DriverPaymentActivity driverPaymentActivity = this.activity;
        if (visible) {
            // The snackbar is fetched from the activity on every call rather than kept in a field.
            StatusSnackbar snackbar = driverPaymentActivity.getSnackbarHelper();
            snackbar.isActive = true;
            snackbar.update();
            return;
        }
        StatusSnackbar snackbar = driverPaymentActivity.getSnackbarHelper();
        snackbar.isActive = false;
        snackbar.update();
    }

    public PaymentPanelVisibility(DriverPaymentActivity driverPaymentActivity) {
        super(driverPaymentActivity, R.id.payment_footer);
        this.activity = driverPaymentActivity;
    }
}
