package id;

import driverstatus.ConnectionStatus;

import entity.HeatmapData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * Mappers of the main screen's streams, by kind: 4 a heatmap to its points (none as empty), 5 an
 * online request (a source of whether it asks for online) to the status it asks for, 6 (Function3) the status to show from the connection,
 * the server's status and the last request (offline while not connected), 7 (BiPredicate) equal
 * statuses, 8 the connection flag, 12 and 13 offers as a list (13: an offer that comes alone is
 * a list of one).
 */
public final class ValueMappers implements Function<Object, Object>, Function3<Object, Object, Object, Object>, BiPredicate<Object, Object> {
    public final int kind;

    public ValueMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4: {
                Object points = ((HeatmapData) value).points;
                return points == null ? Collections.emptyList() : points;
            }
            case 5:
                return Boolean.TRUE.equals(((Observable<?>) value).blockingFirst()) ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
            case 8:
                return Boolean.TRUE.equals(value);
            case 13:
                if (value != null && !(value instanceof Collection)) {
                    return Collections.singletonList(value);
                }
                // A list goes on as kind 12's.
            default:
                return value == null ? Collections.emptyList() : new ArrayList<>((Collection<?>) value);
        }
    }

    @Override
    public Object apply(Object connection, Object status, Object requested) {
        if (Boolean.FALSE.equals(connection)) {
            return ConnectionStatus.OFFLINE;
        }
        return status != null ? status : requested;
    }

    @Override
    public boolean test(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
