package services;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Pair;

/**
 * The steps of the store review flow: an activity that is not finishing is one to show the
 * review over; it is paired with the review's info; the launched review's task ends the flow.
 */
public final class ReviewFunctions {
    public static final Predicate<Object> FILTER = event -> event instanceof Activity && !((Activity) event).isFinishing();
    public static final Function<Object, Object> MAPPER = event -> (Activity) event;
    public static final BiFunction<Object, Object, Object> ZIPPER = Pair::new;
    public static final Function<Object, Completable> LAUNCHER = task -> Completable.create(emitter ->
            ((Task<?>) task).addOnCompleteListener(done -> emitter.onComplete()));

    private ReviewFunctions() {
    }
}
