/*
 * Inflates the jobs history layout into the params' container and binds it, and keeps icons for
 * the same context; the driver's actions go out on events, and strings() reads job texts from the
 * container's resources.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import controller.ScreenController;

import core.JobsNavigator;

import historyui.HistoryBinding;

import io.reactivex.rxjava3.subjects.PublishSubject;

import jobstrings.JobsStrings;

import qd.IconSet;

import ui.ScreenEvent;
import ui.ScreenParams;

/**
 * The jobs history's view (kind 1), built in its params' container; events carries what the
 * driver does on it.
 */
public final class HistoryScreen implements ScreenController {
    public final ScreenParams params;
    public final int kind;
    public final Object binding;
    public final IconSet icons;
    public final PublishSubject<ScreenEvent> events = PublishSubject.create();
    /**
     * Null until it is assigned from outside.
     */
    public JobsNavigator navigator;

    public HistoryScreen(ScreenParams params, int kind) {
        this.params = params;
        this.kind = kind;
        this.icons = new IconSet(params.container.getContext());
        // With attachToRoot false, inflate returns the layout's own root, so the binding wraps
        // that view; addView then places it in the container.
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_jobs_history, params.container, false);
        params.container.addView(root);
        this.binding = new HistoryBinding(root);
    }

    public JobsStrings strings() {
        return new JobsStrings(params.container.getResources());
    }
}
