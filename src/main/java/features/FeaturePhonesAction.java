package features;

import app.factory.FeatureComponent;

import java.util.Arrays;
import java.util.function.Supplier;

/** What the emergency screen opened from an order shows (kind 0): the two phone numbers to call. */
public final class FeaturePhonesAction implements Supplier {
    public final FeatureComponent component;
    public final String first;
    public final String second;
    public final int kind;

    public FeaturePhonesAction(FeatureComponent component, String first, String second, int kind) {
        this.component = component;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(first, second);
    }
}
