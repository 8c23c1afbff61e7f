package mainview;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * One value of a screen model that its view shows: the value, and whether it shows at all.
 */
public final class StateField {
    public final BehaviorSubject<Object> value = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(Boolean.TRUE);

    public void set(Object value) {
        this.value.onNext(value);
    }

    public void setVisible(boolean visible) {
        this.visible.onNext(visible);
    }
}
