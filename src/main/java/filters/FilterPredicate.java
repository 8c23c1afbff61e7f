package filters;

import java.util.Objects;
import java.util.function.Predicate;

import records.ParsedRecord;

/**
 * The filters of the lists that the presenters pass on. Kind 8 keeps the items that are there,
 * dropping nulls; kind 10 keeps the DNS answers that are IPv4 addresses.
 */
public final class FilterPredicate implements Predicate {

    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 8:
                return Objects.nonNull(item);
            case 10:
                // A DNS answer that is an IPv4 address: type 1 with 4 bytes of data.
                ParsedRecord record = (ParsedRecord) item;
                return record.type == 1 && record.data.length == 4;
            default:
                throw new IllegalStateException("No filter of kind " + kind);
        }
    }
}
