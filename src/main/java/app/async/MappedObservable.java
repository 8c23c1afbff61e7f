package app.async;

import app.dispatch.DispatchObserver;
import app.dispatch.TypedHolder;
import app.observers.MappingObserver;

import hooks.HookHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

public final class MappedObservable extends Single implements HookHolder {

    public final Single source;
    public final Object argument;
    public final int kind;

    public MappedObservable(Single source, Object param, int kindType) {
        kind = kindType;
        this.source = source;
        argument = param;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        // Kinds 0 and 1 wrap the observer with this source and false; only the default reads
        // argument here, and its cast throws if argument is not a Function. Each subscription
        // subscribes to the source afresh.
        switch (kind) {
            case 0:
                TypedHolder holder = new TypedHolder(6, this, observer, false);
                source.subscribe(holder);
                break;
            case 1:
                DispatchObserver dispatchObserver = new DispatchObserver(6, this, observer, false);
                source.subscribe(dispatchObserver);
                break;
            default:
                MappingObserver mapping = new MappingObserver(3, observer, (Function) argument);
                source.subscribe(mapping);
        }
    }

    @Override
    public final Object getConsumer() {
        return argument;
    }
}
