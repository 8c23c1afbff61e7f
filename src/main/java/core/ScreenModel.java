package core;

import widgets.WidgetGroupOwner;

/**
 * The widgets of one screen; the owner assigns them after construction.
 */
public abstract class ScreenModel {

    public final WidgetGroupOwner owner;

    public ScreenModel(WidgetGroupOwner owner) {
        this.owner = owner;
    }
}
