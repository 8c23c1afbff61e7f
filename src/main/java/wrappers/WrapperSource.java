package wrappers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Tells when containers of message wrappers change.
 */
public final class WrapperSource {
    /** Each container whose wrappers changed. */
    public final PublishSubject<MessageWrapperContainer> updates = PublishSubject.create();
}
