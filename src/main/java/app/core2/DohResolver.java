package app.core2;

import dns.DnsQuery;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import logging.Logger;

/**
 * Resolves names over HTTPS through one of three servers, chosen by the query's DnsSource.
 */
public final class DohResolver {

    /**
     * One server's lookup: the addresses that it answers for the query.
     */
    public interface Lookup {
        Single<List<?>> lookup(DnsQuery query);
    }

    public final Logger logger = Logger.forClass(DohResolver.class);
    public final Lookup primaryLookup;
    public final Lookup secondaryLookup;
    public final Lookup tertiaryLookup;

    public DohResolver(Lookup primaryLookup, Lookup secondaryLookup, Lookup tertiaryLookup) {
        this.primaryLookup = primaryLookup;
        this.secondaryLookup = secondaryLookup;
        this.tertiaryLookup = tertiaryLookup;
    }
}
