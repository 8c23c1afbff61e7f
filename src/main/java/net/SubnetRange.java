package net;

/**
 * The IPv4 subnets of one address whose prefix length lies from minPrefix to maxPrefix, both
 * included.
 */
public final class SubnetRange {

    public final String address;
    public final int minPrefix;
    public final int maxPrefix;

    public SubnetRange(String address, int minPrefix, int maxPrefix) {
        this.address = address;
        this.minPrefix = minPrefix;
        this.maxPrefix = maxPrefix;
    }
}
