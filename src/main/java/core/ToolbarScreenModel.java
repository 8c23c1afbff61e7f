package core;

import widgets.WidgetGroupOwner;

/**
 * The widgets of a screen that has a toolbar; the owner assigns them after construction.
 */
public abstract class ToolbarScreenModel extends ScreenModel {

    public ToolbarScreenModel(WidgetGroupOwner owner) {
        super(owner);
    }
}
