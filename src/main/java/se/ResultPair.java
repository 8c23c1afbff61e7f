package se;

/** A lookup's answer: whether something was found, and the value found. */
public final class ResultPair {
    public final Boolean found;
    public final Object value;

    public ResultPair(Boolean found, Object value) {
        this.found = found;
        this.value = value;
    }
}
