package inputs;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The clicks of a button on a screen, as a stream.
 */
public interface ClickSource {

    PublishSubject clicks();
}
