package core;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * A presenter's storage for tests: it keeps the events it is sent and gives the changes pushed
 * into changes.
 */
public final class TestStorage implements Storage {
    public final List<Object> dispatched = new ArrayList<>();
    public final PublishSubject<Object> changes = PublishSubject.create();

    @Override
    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public void dispatch(Object event) {
        dispatched.add(event);
    }

    @Override
    public Observable changes() {
        return changes;
    }
}
