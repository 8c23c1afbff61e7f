package flow;

/**
 * How the driver goes on at the profile choice: with one of the profiles, or signing up anew.
 */
public enum ProfileChoiceType {
    PROFILE_SELECTED,
    PUBLIC_SIGN_UP
}
