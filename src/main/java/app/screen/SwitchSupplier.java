/*
 * Supplies one of two values read from a screen component each time get runs: the settings'
 * current value for id 0 and the wallet balance for every other id.
 */
package app.screen;

import java.util.function.Supplier;

public final class SwitchSupplier implements Supplier {
    public final int caseId;
    public final ScreenComponent component;

    public SwitchSupplier(ScreenComponent component, int i) {
        this.caseId = i;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return this.component.settings().currentValue();
            default:
                return this.component.walletService().balance();
        }
    }
}
