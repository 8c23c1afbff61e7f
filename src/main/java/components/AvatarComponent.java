package components;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import items.ProgressValueItemBase;

/** A user's picture on a screen; its bound value is the image to show, null clears it. */
public final class AvatarComponent extends ProgressValueItemBase {

    public AvatarComponent(UserAvatarView view) {
        super(view);
    }
}
