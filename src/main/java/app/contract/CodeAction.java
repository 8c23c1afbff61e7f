package app.contract;

/**
 * The kinds of CodeEvent, which CombinerFactory pairs with a value: the subscriptions screen's
 * commands.
 */
public enum CodeAction {
    SET_SUBSCRIPTIONS
}
