package observer;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * A SingleObserver that is also a future's callback, so its onSuccess takes the null value that a
 * future may end with.
 */
public interface Forwarder extends SingleObserver<Object> {

    @Override
    void onSuccess(@Nullable Object value);
}
