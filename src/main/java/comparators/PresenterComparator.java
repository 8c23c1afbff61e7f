package comparators;

import app.presenter.ConfirmationScreen;

import java.util.Comparator;

import model.Address;

/**
 * Orders a screen's list. Kind 3, the working channels: the channel that the account is contacted
 * through first, then the others by id.
 */
public final class PresenterComparator implements Comparator {
    public final ConfirmationScreen screen;
    public final int kind;

    public PresenterComparator(ConfirmationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String contact = screen.contactChannel != null ? screen.contactChannel.id : null;
        String firstId = ((Address) first).id;
        String secondId = ((Address) second).id;
        boolean firstIsContact = firstId != null && firstId.equals(contact);
        boolean secondIsContact = secondId != null && secondId.equals(contact);
        if (firstIsContact != secondIsContact) {
            return firstIsContact ? -1 : 1;
        }
        return String.valueOf(firstId).compareTo(String.valueOf(secondId));
    }
}
