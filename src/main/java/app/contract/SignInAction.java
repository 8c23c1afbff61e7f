package app.contract;

/**
 * The kinds of SignInEvent; CombinerFactory pairs one with a value.
 */
public enum SignInAction {
}
