package resolve;

import app.core2.DohResolver;

import dns.DnsQuery;
import dns.DnsSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Variant 15 turns a server's answer to a query into the result: the addresses, or nothing when
 * the server knew none, which is logged with the source and the query.
 */
public final class ResultHandler implements Function<Object, MaybeSource<Object>> {

    public final Object owner;
    public final DnsSource source;
    public final DnsQuery query;
    public final int variant;

    public ResultHandler(Object owner, DnsSource source, DnsQuery query, int variant) {
        this.owner = owner;
        this.source = source;
        this.query = query;
        this.variant = variant;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        if (((List<?>) answer).isEmpty()) {
            ((DohResolver) owner).logger.warn("No addresses for " + query + " from " + source);
            return Maybe.empty();
        }
        return Maybe.just(answer);
    }
}
