package util;

public final class Precision {

    /**
     * The fraction digits that amounts are kept in: hundredths.
     */
    public static int digits = 2;

    private Precision() {
    }
}
