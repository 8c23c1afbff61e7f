package checks;

/**
 * A value with the check that it must pass.
 */
public abstract class ValueCheck {
    public Object value;

    /** Whether the value may be used. */
    public abstract boolean check(Object value);
}
