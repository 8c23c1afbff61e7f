package d9;

/**
 * A key that StateActionFactory variant 20 compares with Objects.equals.
 */
public final class KeyHolder {
}
