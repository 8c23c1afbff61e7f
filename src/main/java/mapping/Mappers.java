package mapping;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Mappers of the main screen's streams, each to a source: kind 23 an online request to a source of
 * whether it asks for online; kind 24 the statistics to the periods they have.
 */
public final class Mappers implements Function<Object, ObservableSource<Object>> {
    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object value) {
        switch (kind) {
            case 23:
                return Observable.just(Boolean.TRUE.equals(value));
            default:
                return Observable.fromIterable((Iterable<Object>) ((Map<Object, ?>) value).keySet());
        }
    }
}
