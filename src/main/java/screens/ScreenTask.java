package screens;

import app.factory.FeatureComponent;

import java.util.function.Supplier;

/**
 * What the screen of a transaction that the transactions screen opens shows (kind 15): the
 * transaction.
 */
public final class ScreenTask implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    public final Object item;

    public ScreenTask(int kind, FeatureComponent component, Object item) {
        this.kind = kind;
        this.component = component;
        this.item = item;
    }

    @Override
    public Object get() {
        return item;
    }
}
