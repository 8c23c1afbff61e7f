package app.contract;

/**
 * The kinds of LanguageEvent, which CombinerFactory pairs with a value: the booking screen's
 * commands.
 */
public enum LanguageAction {
    SHOW_PROGRESS,
    ENABLE_CONFIRM,
    SET_CURRENCY
}
