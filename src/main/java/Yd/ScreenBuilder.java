/*
 * Builds the channel choice screen in its params' container and keeps the wrapped view, then
 * supplies a text model read from that container's resources. The events subject is created empty
 * with the builder.
 */
package Yd;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import E8.ScreenBinding;

import io.reactivex.rxjava3.subjects.PublishSubject;

import od.ScreenModel;

import ui.ScreenEvent;
import ui.ScreenParams;

import zd.ScreenView;

/**
 * Builds the channel choice screen (variant 1) in its params' container. events carries what the
 * driver does on it to the presenter.
 */
public final class ScreenBuilder implements ScreenBinding {
    public final ScreenParams params;
    public final int variant;
    public final Object view;
    public final PublishSubject<ScreenEvent> events = PublishSubject.create();

    public ScreenBuilder(ScreenParams params, int variant) {
        // Any variant but 1 fails here, before anything is inflated or added to the container.
        if (variant != 1) {
            throw new IllegalArgumentException("No screen of variant " + variant);
        }
        this.params = params;
        this.variant = variant;
        // Inflating with attachToRoot false lets the container's layout params apply to root while
        // it stays detached; it is added below, once it is wrapped.
        View root = LayoutInflater.from(params.container.getContext())
                .inflate(R.layout.screen_channels, params.container, false);
        this.view = new ScreenView(root);
        params.container.addView(root);
    }

    /**
     * Each call builds a new model from the container's current resources.
     */
    public ScreenModel strings() {
        return new ScreenModel(params.container.getResources());
    }
}
