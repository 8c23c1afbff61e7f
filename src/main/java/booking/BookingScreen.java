/*
 * Builds the booking screen's view. The constructor accepts only kind 5, inflates the booking
 * layout, adds it to the params' container and wraps it in a binding; resolveStrings reads text
 * from that container's resources.
 */
package booking;

import android.view.LayoutInflater;
import android.view.View;

import booking.views.BookingScreenBinding;

import com.lanviren.taxi.driver.R;

import screen.ScreenParams;

import strings.Strings;

import ui.ScreenController;

/**
 * The booking screen's view (kind 5), built in its params' container.
 */
public final class BookingScreen extends ScreenController {
    public final int kind;

    public BookingScreen(ScreenParams params, int kind) {
        super(params);
        // Any other kind fails here, before a view is built or added.
        if (kind != 5) {
            throw new IllegalArgumentException("No booking screen of kind " + kind);
        }
        this.kind = kind;
        // Passing false gives the root the container's layout params without attaching it, so the
        // addView below attaches it exactly once.
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_booking, params.container, false);
        params.container.addView(root);
        this.view = root;
        this.binding = new BookingScreenBinding(root);
    }

    public Strings resolveStrings() {
        return new Strings(screenParams.container.getResources());
    }
}
