package driver.ui;

import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import ic.ViewItemBase;
import ne.PaymentController;

public final class PaymentPanelVisibility extends ViewItemBase {
    public final DriverPaymentActivity activity;

    @Override
    public final void setVisible(boolean visible) {
        // The panel's view changes first. The controller then gets the same flag and updates, so
        // its state follows the panel.
        super.setVisible(visible);
        DriverPaymentActivity driverPaymentActivity = this.activity;
        if (visible) {
            PaymentController paymentController = driverPaymentActivity.paymentController;
            paymentController.visible = true;
            paymentController.update();
            return;
        }
        PaymentController paymentController2 = driverPaymentActivity.paymentController;
        paymentController2.visible = false;
        paymentController2.update();
    }

    public PaymentPanelVisibility(DriverPaymentActivity driverPaymentActivity) {
        super(driverPaymentActivity, 2131296690);
        this.activity = driverPaymentActivity;
    }
}
