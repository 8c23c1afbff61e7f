package combiner;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

import review.ReviewClient;

/**
 * Launches the store review over the activity with the review's info (kind 26, the only kind the
 * rating screen uses); gives the launch's task.
 */
public final class ReviewFlowMapper implements Function {
    public final ReviewClient client;
    public final int kind;

    public ReviewFlowMapper(ReviewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object apply(Object activityAndInfo) {
        Pair pair = (Pair) activityAndInfo;
        return client.launchFlow((Activity) pair.getFirst(), pair.getSecond());
    }
}
