package F7;

/**
 * The commands of the profile selection flow.
 */
public enum ProfileListType {
    SHOW_PROFILES
}
