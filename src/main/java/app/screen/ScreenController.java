package app.screen;

import android.content.Context;

import ui.ScreenParams;
import app.texts.Texts;

import io.reactivex.rxjava3.subjects.PublishSubject;

import qd.IconSet;

/**
 * The view side of a screen built in its params' container: the screen's view (set by each
 * screen), its icons and texts, and the events that the view sends its presenter.
 */
public abstract class ScreenController implements controller.ScreenController {
    public final ScreenParams params;
    public final IconSet icons;
    public final Texts textSource;
    /** What the driver does on the screen, as events for its presenter. */
    public final PublishSubject events = PublishSubject.create();
    public Object view;

    protected ScreenController(ScreenParams params) {
        this.params = params;
        Context context = params.container.getContext();
        this.icons = new IconSet(context);
        this.textSource = new Texts(context.getResources());
    }

    public Texts texts() {
        return textSource.current();
    }
}
