package booking.views;

import android.view.View;

import com.lanviren.taxi.driver.R;

import r8.ViewProperty;

/**
 * The views of the booking screen: the back button, the title and subtitle, and the action.
 */
public final class BookingScreenBinding {
    public final ViewProperty backButton;
    public final ViewProperty titleView;
    public final ViewProperty subtitleView;
    public final ViewProperty actionView;

    public BookingScreenBinding(View root) {
        this.backButton = new ViewProperty(root.findViewById(R.id.booking_back));
        this.titleView = new ViewProperty(root.findViewById(R.id.booking_title));
        this.subtitleView = new ViewProperty(root.findViewById(R.id.booking_subtitle));
        this.actionView = new ViewProperty(root.findViewById(R.id.booking_action));
    }
}
