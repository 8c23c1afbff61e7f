package ui;

import android.content.Context;

import io.reactivex.rxjava3.subjects.PublishSubject;

import qd.IconSet;

import resources.AppResources;

import screen.ScreenParams;

/**
 * The view side of a screen built in its params' container: the screen's view and the binding of
 * its views (each set by the screen), its icons, the app's resources and the screen's events.
 */
public abstract class ScreenController implements controller.ScreenController {
    public final ScreenParams screenParams;
    public final IconSet icons;
    public final AppResources resources;
    /** What the driver does on the screen, as events for its presenter. */
    public final PublishSubject events = PublishSubject.create();
    public Object view;
    public Object binding;

    protected ScreenController(ScreenParams params) {
        this.screenParams = params;
        Context context = params.container.getContext();
        this.icons = new IconSet(context);
        this.resources = new AppResources(context.getResources());
    }

    public strings.Strings strings() {
        return resources.strings();
    }
}
