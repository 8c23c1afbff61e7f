package commands;

/**
 * An action of the payment methods screen.
 */
public interface MethodsAction {
}
