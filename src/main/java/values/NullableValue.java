package values;

/**
 * A value that may be absent, such as a field's decoration payload.
 */
public interface NullableValue {
}
