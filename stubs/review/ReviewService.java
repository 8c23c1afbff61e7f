package review;

import android.content.Context;

/**
 * Stand-in for Google Play's in-app review service (not here: no Play store on this machine): it
 * only keeps the context that the review would be shown in.
 */
public final class ReviewService {
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
