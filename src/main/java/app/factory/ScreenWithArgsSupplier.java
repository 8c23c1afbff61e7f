package app.factory;

import wallet.topup.CardFlow;

import java.util.function.Supplier;

public final class ScreenWithArgsSupplier implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    public final String first;
    public final String second;

    public ScreenWithArgsSupplier(FeatureComponent featureComponent, String str, String str2, int kind) {
        this.kind = kind;
        this.component = featureComponent;
        this.first = str;
        this.second = str2;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Both branches build the same CardFlow from first and second, so the kind does not change
        // the result.
        switch (this.kind) {
            case 0:
                return new CardFlow(this.component.context, this.first, this.second);
            default:
                return new CardFlow(this.component.context, this.first, this.second);
        }
    }
}
