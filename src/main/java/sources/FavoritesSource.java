package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of the favourite places: updates publishes each new list of them.
 */
public final class FavoritesSource {

    public final PublishSubject updates = PublishSubject.create();

    public final ViewComponent component;

    public FavoritesSource() {
        this(null);
    }

    public FavoritesSource(ViewComponent component) {
        this.component = component;
    }
}
