package core;

import labels.TextLabel;

import widgets.ButtonWidget;
import widgets.WidgetGroupOwner;

/**
 * The widgets of a screen that has a toolbar: its subtitle and back button, and the ones the owner
 * assigns after construction.
 */
public abstract class ToolbarScreenModel extends ScreenModel {
    public final TextLabel subtitle = new TextLabel();
    public final ButtonWidget backButton = new ButtonWidget(this, null);

    public ToolbarScreenModel(WidgetGroupOwner owner) {
        super(owner);
    }
}
