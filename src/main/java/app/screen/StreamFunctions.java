package app.screen;

import java.util.Collection;
import java.util.function.Function;

import model.Address;

/**
 * Functions for streams, chosen by kind. Kind 7 streams a collection's elements (for flatMap);
 * kind 8 gives an account's id.
 */
public final class StreamFunctions implements Function {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 7:
                return ((Collection) obj).stream();
            default:
                return ((Address) obj).id;
        }
    }
}
