package inputs;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The changes of a toggle on a screen, as a stream.
 */
public interface ToggleSource {

    PublishSubject changes();
}
