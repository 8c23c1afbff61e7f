package factories;

import app.domain.usecase.RideSessionManager;

import java.util.function.Supplier;

import ui.ViewComponent;

/**
 * Makes a value when it is first needed.
 */
public final class LazyFactory implements Supplier<Object> {
    public final Object owner;
    public final int kind;

    public LazyFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 24: the ride session's message handler config, made once and kept.
        RideSessionManager manager = (RideSessionManager) owner;
        manager.cachedConfig = new ViewComponent(manager);
        return manager.cachedConfig;
    }
}
