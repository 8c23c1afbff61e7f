package app.card.child;

import app.child.ChildManager;

/**
 * The child manager of the card screens.
 */
public final class CardChildManager extends ChildManager {
    public CardChildManager(Owner owner) {
        super(owner);
    }
}
