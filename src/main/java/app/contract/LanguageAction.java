package app.contract;

/**
 * The kinds of LanguageEvent; CombinerFactory pairs one with a value.
 */
public enum LanguageAction {
}
