/*
 * Forwards each accepted value to a SingleEmitter: mode 0 as success, mode 1 as error, and any
 * other mode as success after a String cast. A value of the wrong type in mode 1 or the default
 * mode throws ClassCastException.
 */
package app.rx;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

public final class SingleResultConsumer implements Consumer {

    public final SingleEmitter emitter;
    public final int mode;

    public SingleResultConsumer(SingleEmitter singleEmitter, int param) {
        mode = param;
        emitter = singleEmitter;
    }

    @Override
    public final void accept(Object param) {
        switch(mode) {
            case 0:
                emitter.onSuccess(param);
                break;
            case 1:
                emitter.onError((Throwable) param);
                break;
            default:
                emitter.onSuccess((String) param);
        }
    }
}
