/*
 * Filter predicate that ignores the emitted value and reads the owning SessionPresenter's loggedIn
 * flag at test time. Mode 0 passes while it is true, and any other mode passes while it is false.
 */
package presentation;

import io.reactivex.rxjava3.functions.Predicate;

public final class DeliveryPredicate implements Predicate {

    public final int mode;

    public DeliveryPredicate(SessionPresenter pair, int i) {
        this.mode = i;
        this.owner = pair;
    }

    public final SessionPresenter owner;

    @Override
    public final boolean test(Object obj) {
        boolean z;
        switch (mode) {
            case 0:
                z = this.owner.loggedIn;
                break;
            default:
                z = !this.owner.loggedIn;
                break;
        }
        return z;
    }
}
