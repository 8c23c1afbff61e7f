package commands;

/**
 * An action of the balance screen.
 */
public interface BalanceAction {
}
