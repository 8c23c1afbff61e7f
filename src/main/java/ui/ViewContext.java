package ui;

import android.view.ViewGroup;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Where a screen's view is built: its container. The actions of the views built here go to
 * actions, for the screen's presenter.
 */
public final class ViewContext {
    public final ViewGroup container;
    public final PublishSubject<UiAction> actions = PublishSubject.create();

    public ViewContext(ViewGroup container) {
        this.container = container;
    }
}
