/*
 * Shared zero-argument factory: INSTANCE is reused, but each invoke() returns a new
 * ItemSettingsModel, so no two calls return the same model.
 */
package driver.ui;

import kotlin.jvm.functions.Function0;
import binding.ItemSettingsModel;
import kotlin.jvm.internal.Lambda;

public final class SingletonFactory extends Lambda implements Function0 {
    public static final SingletonFactory INSTANCE = new SingletonFactory(0);

    @Override
    public final Object invoke() {
        return new ItemSettingsModel();
    }

    public SingletonFactory(int arity) {
        super(arity);
    }
}
