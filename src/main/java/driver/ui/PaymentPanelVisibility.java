package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import components.StatusSnackbar;

import items.ViewItemBase;

public final class PaymentPanelVisibility extends ViewItemBase {
    public final DriverPaymentActivity activity;

    @Override
    public final void setVisible(boolean visible) {
        // The panel's view changes first. The controller then gets the same flag and updates, so
        // its state follows the panel.
        super.setVisible(visible);
        DriverPaymentActivity driverPaymentActivity = this.activity;
        if (visible) {
            StatusSnackbar paymentController = driverPaymentActivity.getSnackbarHelper();
            paymentController.isActive = true;
            paymentController.update();
            return;
        }
        StatusSnackbar paymentController2 = driverPaymentActivity.getSnackbarHelper();
        paymentController2.isActive = false;
        paymentController2.update();
    }

    public PaymentPanelVisibility(DriverPaymentActivity driverPaymentActivity) {
        super(driverPaymentActivity, R.id.payment_footer);
        this.activity = driverPaymentActivity;
    }
}
