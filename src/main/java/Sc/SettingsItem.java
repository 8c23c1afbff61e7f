package Sc;

import app.action.TypedPayload;

/**
 * One entry of the settings screen: its type and its value.
 */
public final class SettingsItem extends TypedPayload {

    public SettingsItem(SettingsItemType type, Object payload) {
        super(type, payload);
    }
}
