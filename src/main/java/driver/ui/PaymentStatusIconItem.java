/*
 * Binds a payment status to an icon image. setValue picks the drawable by the status ordinal and
 * setVisible shows or removes the view; label, listener and enabled calls are ignored.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.view.View;
import android.widget.ImageView;

import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;

import java.util.function.Consumer;

import Kd.PaymentStatus;
import l9.ItemBinder;

public final class PaymentStatusIconItem implements ItemBinder {
    public final ImageView imageView;

    @Override
    public final void setLabel(String text) {
    }

    @Override
    public final void setListener(Consumer consumer) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setValue(Object value) {
        PaymentStatus paymentStatus = (PaymentStatus) value;
        int iconRes = 0;
        // Null keeps resource 0, which leaves the ImageView with no drawable.
        if (paymentStatus != null) {
            int ordinal = paymentStatus.ordinal();
            // Ordinal 0 shows the paid icon; 1 and 2 show the pending icon.
            if (ordinal == 0) {
                iconRes = R.drawable.ic_payment_status_paid;
            } else if (ordinal == 1 || ordinal == 2) {
                iconRes = R.drawable.ic_payment_status_pending;
            } else {
                // Any other ordinal returns early, so the icon shown before stays.
                return;
            }
        }
        this.imageView.setImageResource(iconRes);
    }

    @Override
    public final void setVisible(boolean visible) {
        // GONE, so a hidden icon takes no layout space.
        this.imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public PaymentStatusIconItem(DriverPaymentStatusActivity driverPaymentStatusActivity) {
        this.imageView = (ImageView) driverPaymentStatusActivity.findViewById(R.id.payment_status_icon);
    }
}
