/*
 * Wraps a name to resolve; its string form is the bare name.
 */
package dns;

/**
 * A name to resolve.
 */
public final class DnsQuery {

    public final String name;

    public DnsQuery(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
