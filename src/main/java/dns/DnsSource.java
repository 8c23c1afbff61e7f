package dns;

/**
 * The DNS-over-HTTPS servers that a query can be sent to, in the order they are tried.
 */
public enum DnsSource {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
