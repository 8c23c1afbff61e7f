/*
 * Keeps only the updates about the order that the presenter shows, matched by the address in each
 * session info.
 */
package filter;

import app.presenter.OrderDetailPresenter;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

import session.SessionEvent;
import session.SessionInfo;

/** Kind 20: an offer update that is about the order detail presenter's order (same address). */
public final class PresenterPredicate implements Predicate {
    public final OrderDetailPresenter presenter;
    public final int kind;

    public PresenterPredicate(OrderDetailPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        // Anything that is not a SessionEvent is rejected before the cast.
        if (!(update instanceof SessionEvent)) {
            return false;
        }
        SessionInfo info = ((SessionEvent) update).getInfo();
        SessionInfo own = presenter.order.getInfo();
        // A null info on either side rejects the update, so two missing infos never match.
        return info != null && own != null && Objects.equals(info.address, own.address);
    }
}
