/*
 * Inflates the rating layout into the given root and wraps four of its views so a presenter can
 * set them; the root must be a ViewGroup or the cast fails.
 */
package rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import items.ViewItemBase;

import r8.ViewProperty;

/**
 * The rating screen's views, put under the screen's toolbar: the payment block, the navigation
 * icon, the title and the subtitle.
 */
public final class RatingView {
    public final ViewItemBase paymentBlock;
    public final ViewItemBase navigationIcon;
    public final ViewProperty title;
    public final ViewProperty subtitle;

    public RatingView(View root) {
        ViewGroup parent = (ViewGroup) root;
        // Not attached during inflation, so the parent only supplies layout params and the next
        // line adds the content itself.
        View content = LayoutInflater.from(root.getContext()).inflate(R.layout.screen_rating, parent, false);
        parent.addView(content);
        this.paymentBlock = new ViewItemBase(content.findViewById(R.id.rating_payment_block));
        this.navigationIcon = new ViewItemBase(content.findViewById(R.id.rating_navigation));
        this.title = new ViewProperty(content.findViewById(R.id.rating_title));
        this.subtitle = new ViewProperty(content.findViewById(R.id.rating_subtitle));
    }
}
