package app.async;

import app.dispatch.DispatchObserver;
import app.dispatch.TypedHolder;
import app.functions.ValueMapper;
import app.observers.MappingObserver;
import app.reactive.ValueObserver;
import app.reactive.ValueSource;

public final class MappedObservable extends ValueSource {

    public final ValueSource source;
    public final Object argument;
    public final int kind;

    public MappedObservable(ValueSource source, Object param, int kindType) {
        kind = kindType;
        this.source = source;
        argument = param;
    }

    @Override
    public final void subscribeInternal(ValueObserver observer) {
        // Kinds 0 and 1 wrap the observer with this source and false; only the default reads
        // argument, and its cast throws if argument is not a ValueMapper. Each subscription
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
                MappingObserver mapping = new MappingObserver(3, observer, (ValueMapper) argument);
                source.subscribe(mapping);
        }
    }
}
