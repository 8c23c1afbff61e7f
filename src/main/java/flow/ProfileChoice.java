package flow;

import app.flow.FlowEvent;

/**
 * The driver's choice of a profile, with the chosen profile's id (null for a sign-up).
 */
public final class ProfileChoice extends FlowEvent {

    public ProfileChoice(ProfileChoiceType type, String profileId) {
        super(type, profileId);
    }
}
