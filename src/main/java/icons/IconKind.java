package icons;

import com.lanviren.taxi.driver.R;

/**
 * The route's points: A where the ride starts, B where it ends.
 */
public enum IconKind {
    A(R.drawable.ic_route_point_a),
    B(R.drawable.ic_route_point_b);

    public final int drawableRes;

    IconKind(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
