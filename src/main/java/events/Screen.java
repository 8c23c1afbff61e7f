package events;

import navigation.ScreenArgs;

/** The screen a presenter's model is made for: what it was opened with. */
public final class Screen {
    public final ScreenArgs args;

    public Screen(ScreenArgs args) {
        this.args = args;
    }
}
