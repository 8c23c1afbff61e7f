package records;

import java.util.ArrayList;
import java.util.function.Function;

import query.QueryResult;
import query.TextEntry;

/**
 * Maps DNS answers, chosen by kind.
 */
public final class RecordFunction implements Function<Object, Object> {
    public final int kind;

    public RecordFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                // An IPv4 answer as text, e.g. bytes 10 0 0 1 give "10.0.0.1".
                ParsedRecord record = (ParsedRecord) value;
                byte[] data = record.data;
                String address = (data[0] & 0xFF) + "." + (data[1] & 0xFF) + "." + (data[2] & 0xFF) + "." + (data[3] & 0xFF);
                return new TextEntry(record.ttl, address);
            }
            default: {
                // Kind 1: the addresses that a query's result gives, in order; none without answers.
                QueryResult result = (QueryResult) value;
                ArrayList addresses = new ArrayList();
                if (result.answers != null) {
                    for (Object entry : result.answers.items) {
                        addresses.add(((TextEntry) entry).data);
                    }
                }
                return addresses;
            }
        }
    }
}
