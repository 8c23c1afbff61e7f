package B0;

public final class ComponentDefaults {

    private ComponentDefaults() {
    }

    /** Appends the value and the suffix, then gives the builder's text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the texts to the builder and gives its text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The two texts one after the other. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** The two texts one after the other, as the order screen names it. */
    public static String concat(String first, String second) {
        return join(first, second);
    }

    /** The three texts one after the other. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The text with the prefix before it. */
    public static String prefix(String prefix, String text) {
        return prefix + text;
    }
}
