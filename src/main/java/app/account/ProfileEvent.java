package app.account;

import app.flow.FlowEvent;

/**
 * An event of the profile screen; OBTAIN_IMAGE carries the image's source.
 */
public final class ProfileEvent extends FlowEvent {

    public ProfileEvent(ProfileEventType type, Object payload) {
        super(type, payload);
    }
}
