package net;

import java.util.regex.Pattern;

/**
 * The written form of an IPv4 subnet: an address (group 1), then optionally "/" (group 2) with a
 * prefix length or a range of prefix lengths such as "24-26" (group 3).
 */
public final class SubnetPatterns {

    public static final Pattern PATTERN = Pattern.compile("(\\d{1,3}(?:\\.\\d{1,3}){3})(/(\\d{1,2}(?:-\\d{1,2})?))?");

    private SubnetPatterns() {
    }
}
