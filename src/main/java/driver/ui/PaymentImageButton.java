/*
 * Expand toggle on the payment screen. The checked flag drives a 180-degree rotation of the arrow
 * image, and clicks on that arrow reach the listener through a MultiActionConsumer. setValue feeds
 * setChecked, which calls refresh when the flag changes or the value is null.
 */
package driver.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import ic.ClickableItemBase;
import clicks.ClickListenerAdapter;
import app.bridge.MultiActionConsumer;
import logging.Logger;
import ec.ViewAnimator;

import java.util.function.Consumer;

public final class PaymentImageButton extends ClickableItemBase {
    public final ImageView imageView;

    @Override
    public final void setListener(Consumer consumer) {
        this.listener = consumer;
        // The click listener goes on the arrow image, not on the toggle view held by the base
        // class.
        this.imageView.setOnClickListener(new ClickListenerAdapter(new MultiActionConsumer(this, 21)));
    }

    @Override
    public final void setChecked(Boolean bool) {
        // A null never equals the current flag, so it always passes, sets false and replays the
        // reverse rotation even when already unchecked.
        if (!Boolean.valueOf(this.checked).equals(bool)) {
            boolean newValue = false;
            if (bool != null) {
                newValue = bool.booleanValue();
            }
            this.checked = newValue;
            refresh();
        }
    }

    @Override
    public final void refresh() {
        boolean hide = !this.checked;
        Logger logger = ViewAnimator.logger;
        View view = this.imageView;
        // Checked plays view_rotation_180 and unchecked plays the reversed one, each loaded with
        // the arrow's context.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), hide ? R.anim.view_rotation_180_reversed : R.anim.view_rotation_180));
    }

    @Override
    public final void setValue(Object value) {
        setChecked((Boolean) value);
    }

    @Override
    public final void setVisible(boolean visible) {
        // INVISIBLE, so the view keeps its layout space when hidden.
        this.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public PaymentImageButton(DriverPaymentActivity driverPaymentActivity) {
        super(driverPaymentActivity, R.id.payment_toggle);
        this.imageView = (ImageView) driverPaymentActivity.findViewById(R.id.payment_toggle_arrow);
    }
}
