package widgets;

import app.state.ScreenState;
import app.state.TextField;

import java.util.function.Function;

import settings.SettingsState;

/**
 * A status line of a form screen: its text and the state that colours it (null while hidden).
 */
public class OptionInput extends TextField {
    public SettingsState state;

    public OptionInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    public void setState(SettingsState state) {
        this.state = state;
    }
}
