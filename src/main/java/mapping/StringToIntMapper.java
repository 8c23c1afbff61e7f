/*
 * Turns text into an Integer and returns null, not an exception, for empty or non-numeric text.
 * Kind 0 takes an Optional string and maps it through a kind-1 mapper. An empty Optional and text
 * that can't be parsed both end in null.
 */
package mapping;

import input.NumberFieldModel;

import java.util.Optional;

import java.util.function.Function;

import util.Utils;

public final class StringToIntMapper implements Function {
    public final int kind;
    public final NumberFieldModel owner;

    public StringToIntMapper(NumberFieldModel numberFieldModel, int kind) {
        this.kind = kind;
        this.owner = numberFieldModel;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (Integer) ((Optional) obj).map(new StringToIntMapper(this.owner, 1)).orElse(null);
            default:
                String string = (String) obj;
                Integer num = null;
                try {
                    // "42" gives 42, while "12a" or a value beyond the int range makes parseInt
                    // throw, which is swallowed and leaves num null.
                    if (!Utils.isEmpty(string)) {
                        num = Integer.valueOf(Integer.parseInt(string));
                    }
                } catch (Exception unused) {
                }
                return num;
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
