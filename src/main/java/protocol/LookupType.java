package protocol;

/**
 * What a place search looks for.
 */
public enum LookupType {
}
