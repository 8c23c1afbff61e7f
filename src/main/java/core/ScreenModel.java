package core;

import java.util.function.Function;

import widgets.TextInputWidget;
import widgets.WidgetGroup;
import widgets.WidgetGroupOwner;

/**
 * The widgets of one screen; the owner assigns them after construction. scheduler runs the
 * screen's delayed work on the main thread.
 */
public abstract class ScreenModel implements WidgetGroup {

    public final WidgetGroupOwner owner;
    public final ViewScheduler scheduler = new ViewScheduler();

    public ScreenModel(WidgetGroupOwner owner) {
        this.owner = owner;
    }

    /** A text input whose view the getter finds in the screen. */
    public TextInputWidget createTextInput(Function getter) {
        return new TextInputWidget(this, getter);
    }
}
