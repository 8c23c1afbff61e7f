/*
 * Groups two HashMaps with a PublishSubject, which emits only to subscribers present at each
 * onNext.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

public final class SubscriptionState {

    public final HashMap entries = new HashMap();

    public final HashMap secondaryEntries = new HashMap();

    public final PublishSubject updates = PublishSubject.create();
}
