package app.icon;

import app.image.Icon;

import com.lanviren.taxi.driver.R;

/**
 * The icons that screens name: CROSS, ARROW_LEFT and AVATAR_PLACEHOLDER.
 */
public final class IconSource {
    public Icon get(String name) {
        switch (name) {
            case "CROSS":
                return new Icon(R.drawable.ic_cross);
            case "ARROW_LEFT":
                return new Icon(R.drawable.ic_arrow_left);
            case "AVATAR_PLACEHOLDER":
                return new Icon(R.drawable.ic_avatar_placeholder);
            default:
                throw new IllegalArgumentException("No icon " + name);
        }
    }
}
