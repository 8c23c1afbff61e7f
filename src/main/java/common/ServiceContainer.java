package common;

/**
 * Helpers of the value classes' hashCode and toString.
 */
public final class ServiceContainer {

    private ServiceContainer() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
