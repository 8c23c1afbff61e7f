package app.contract;

/**
 * The kinds of SettingsEvent; CombinerFactory pairs one with a value.
 */
public enum SettingsAction {
}
