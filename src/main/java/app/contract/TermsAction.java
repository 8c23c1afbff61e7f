package app.contract;

/**
 * The kinds of TermsEvent; CombinerFactory pairs one with a value.
 */
public enum TermsAction {
}
