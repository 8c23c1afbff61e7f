package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Play's in-app review client (not here: no Play store on this machine). The
 * review's info is empty and launching the review shows nothing; both tasks succeed at once, as
 * Play's do when it decides not to show a review.
 */
public final class ReviewClient {
    public final ReviewService service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public Task<Object> requestFlow() {
        return Tasks.forResult(new Object());
    }

    public Task<Void> launchFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}
