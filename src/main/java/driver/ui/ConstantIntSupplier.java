/*
 * Function0 that always returns the same int, boxed with Integer.valueOf, which reuses cached
 * objects for -128 to 127.
 */
package driver.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantIntSupplier extends Lambda implements Function0 {
    public final int value;

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.value);
    }

    public ConstantIntSupplier(int value) {
        super(0);
        this.value = value;
    }
}
