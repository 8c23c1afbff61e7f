package controls;

import app.state.ButtonField;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * The navigation button of a screen's toolbar: its icon (a drawable resource) and the text that
 * describes it to accessibility services.
 */
public final class NavigationButton extends ButtonField {
    public String description;

    public NavigationButton(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    public void setIcon(Integer icon) {
        setValue(icon);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
