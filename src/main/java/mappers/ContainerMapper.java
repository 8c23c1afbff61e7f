/*
 * Keeps only the wrappers of the incoming container whose isReady is true and returns them as an
 * Observable source. The wrappers come out in the container's iteration order. The manager and
 * source fields are stored but apply reads neither.
 */
package mappers;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import wrappers.MessageWrapper;
import wrappers.MessageWrapperContainer;
import wrappers.WrapperSource;

/**
 * Maps a changed container to what the ride session takes from it.
 */
public final class ContainerMapper implements Function<Object, ObservableSource<Object>> {
    public final RideSessionManager manager;
    public final WrapperSource source;
    public final int kind;

    public ContainerMapper(RideSessionManager manager, WrapperSource source, int kind) {
        this.manager = manager;
        this.source = source;
        this.kind = kind;
    }

    /** Kind 1: the ready wrappers of a changed container. */
    @Override
    public ObservableSource<Object> apply(Object value) {
        // Ready wrappers are copied into a list first, so the returned Observable emits a fixed
        // snapshot; a container with none ready gives an empty Observable that completes at once.
        ArrayList<Object> ready = new ArrayList<>();
        // The value must be a MessageWrapperContainer; any other type throws ClassCastException
        // here.
        for (MessageWrapper wrapper : (MessageWrapperContainer) value) {
            if (wrapper.isReady()) {
                ready.add(wrapper);
            }
        }
        return Observable.fromIterable(ready);
    }
}
