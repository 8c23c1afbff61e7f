/*
 * Pairs a SettingsAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class SettingsEvent extends TypedEvent<SettingsAction> {

    public SettingsEvent(SettingsAction type, Object value) {
        super(type, value);
    }
}
