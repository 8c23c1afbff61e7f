/*
 * Pairs a ProfileAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class ProfileEvent extends TypedEvent<ProfileAction> {

    public ProfileEvent(ProfileAction type, Object value) {
        super(type, value);
    }
}
