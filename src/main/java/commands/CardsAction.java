package commands;

/**
 * An action of the cards screen.
 */
public interface CardsAction {
}
