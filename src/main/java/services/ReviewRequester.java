package services;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

/**
 * What asks the driver for a store review: the app's context, and the activities as they come to
 * the front, which the review is shown over.
 */
public final class ReviewRequester {
    public final Context context;
    public final Observable<Object> activityEvents;

    public ReviewRequester(Context context, Observable<Object> activityEvents) {
        this.context = context;
        this.activityEvents = activityEvents;
    }
}
