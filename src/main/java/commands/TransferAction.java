package commands;

/**
 * An action of the transfer screen.
 */
public interface TransferAction {
}
