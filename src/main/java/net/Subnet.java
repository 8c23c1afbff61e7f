package net;

/**
 * An IPv4 subnet written as "address/prefix length"; a bare address stands for that one host, a
 * prefix of 32.
 */
public final class Subnet {

    public final String address;
    public final int prefixLength;

    public Subnet(String notation) {
        int slash = notation.indexOf('/');
        this.address = slash < 0 ? notation : notation.substring(0, slash);
        this.prefixLength = slash < 0 ? 32 : Integer.parseInt(notation.substring(slash + 1));
    }
}
