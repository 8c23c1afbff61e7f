package textutil;

/** Joins texts. */
public final class Concat {

    private Concat() {
    }

    /** The parts one after another; a null part reads "null". */
    public static String of(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
