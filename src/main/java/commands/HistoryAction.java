package commands;

/**
 * An action of the history screen.
 */
public interface HistoryAction {
}
