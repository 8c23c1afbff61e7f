package channels;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import updates.ConfigUpdate;

/**
 * The config of each favorite place, by address; updates gets every change.
 */
public final class FavoriteUseCase {
    public final HashMap configs = new HashMap();
    public final PublishSubject<ConfigUpdate> updates = PublishSubject.create();
}
