package inputs;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The actions of a control on a screen, as a stream.
 */
public interface ActionSource {

    PublishSubject events();
}
