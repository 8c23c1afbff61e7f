package icons;

import com.lanviren.taxi.driver.R;

/**
 * The app's small icons, each with its drawable.
 */
public enum AppIcon {
    ROUTE(R.drawable.ic_app_route),
    ACTION(R.drawable.ic_app_action);

    public final int drawableRes;

    AppIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
