package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of a place's details: uiStateUpdates publishes each new summary.
 */
public final class DetailSource {

    public final PublishSubject uiStateUpdates = PublishSubject.create();

    public final ViewComponent component;

    public DetailSource() {
        this(null);
    }

    public DetailSource(ViewComponent component) {
        this.component = component;
    }
}
