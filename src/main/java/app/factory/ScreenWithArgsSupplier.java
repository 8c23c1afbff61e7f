/*
 * Builds a new CardFlow from the component's context and the two stored strings on each get call.
 * Both kinds give the same result, so the kind does not change what is built. The strings are
 * passed in the order first, then second, as given to the constructor.
 */
package app.factory;

import wallet.topup.CardFlow;

import java.util.function.Supplier;

public final class ScreenWithArgsSupplier implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    public final String first;
    public final String second;

    public ScreenWithArgsSupplier(FeatureComponent component, String first, String second, int kind) {
        this.kind = kind;
        this.component = component;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CardFlow(this.component.context, this.first, this.second);
            default:
                return new CardFlow(this.component.context, this.first, this.second);
        }
    }
}
