package profile;

import app.action.TypedPayload;

import ui.ScreenEvent;

/**
 * An action of the driver on the profile edit screen, with its value (null when none).
 */
public final class ProfileAction extends TypedPayload implements ScreenEvent {

    public ProfileAction(ProfileActionType type, Object payload) {
        super(type, payload);
    }
}
