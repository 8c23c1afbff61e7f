package app.card;

import app.card.child.CardChildManager;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * The card pages: those waiting to open, open, and finished.
 */
public final class CardPageQueue {
    public final Object pending = new LinkedList();
    public final Object active = new HashSet();
    public final Object finished = new HashSet();
    public final Object childManager;

    public CardPageQueue(CardChildManager childManager) {
        this.childManager = childManager;
    }
}
