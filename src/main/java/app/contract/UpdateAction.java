package app.contract;

/**
 * The kinds of UpdateEvent; CombinerFactory pairs one with a value. The order detail screen's are
 * action.OrderViewAction.
 */
public interface UpdateAction {
}
