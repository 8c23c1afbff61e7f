package commands;

/**
 * A command of the cards screen.
 */
public final class CardsCommand extends ActionCommand {

    public CardsCommand(CardsAction action, Object payload) {
        super(action, payload);
    }
}
