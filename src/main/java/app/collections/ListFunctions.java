package app.collections;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Functions over a list, chosen by kind. Kind 2: a list of exactly one payment method needs no
 * choice, so that method is given; any other list gives none, and the caller asks the driver.
 */
public final class ListFunctions implements Function {
    public final int kind;
    public final List items;

    public ListFunctions(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        return list != null && list.size() == 1 ? Maybe.just(list.get(0)) : Maybe.empty();
    }
}
