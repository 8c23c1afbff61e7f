package tracking;

import cache.EntityCache;

import domain.ProfileKey;

import io.reactivex.rxjava3.subjects.PublishSubject;

import session.SessionEvent;

/**
 * The rides shown as markers, by address. A ride whose status changed is published to
 * statusChanges.
 */
public final class MarkerUseCase extends EntityCache {
    public final PublishSubject<SessionEvent> statusChanges = PublishSubject.create();

    public void onStatusChanged(ProfileKey status, SessionEvent event, ProfileKey previous) {
        if (status != previous) {
            statusChanges.onNext(event);
        }
    }
}
