/*
 * Builds a presenter tied to one SessionEvent, picking the kind from the index; most kinds get the
 * container's context and the session directly. Cases 1 and 2 instead take two addresses out of
 * the session, the current one and an optional selected one, and differ only in transition. Index
 * 5 and any index outside 0..6 build an OrderDetailPresenter.
 */
package app.factory;

import app.data.action.ScreenTransition;
import app.driver.OrderPresenter;
import app.entries.AddressEntry;
import app.entries.AddressEntryHolder;
import model.Address;
import app.presenter.BookingPresenter;
import app.presenter.OrderDetailPresenter;
import app.presenter.RatingPresenter;
import app.presenter.SessionPresenter;
import session.SessionEvent;

import host.PresenterHost;

import wallet.topup.AddressPairPresenter;

public final class ViewModelFactory implements java.util.function.Supplier {
    // Selects which presenter get() builds.
    public final int index;
    public final SessionEvent dependency;
    public final ServiceContainer container;

    public ViewModelFactory(ServiceContainer container, SessionEvent session, int index) {
        this.index = index;
        this.container = container;
        this.dependency = session;
    }

    @Override
    public final Object get() {
        // Shared by cases 1 and 2; both assign it on every path before reading it.
        AddressEntry entry;
        switch (this.index) {
            case 0:
                // The context is cast to PresenterHost here, so any other context type throws
                // ClassCastException.
                return new OrderPresenter((PresenterHost) this.container.context, this.dependency);
            case 1:
                SessionEvent sessionEvent = this.dependency;
                // current() is read before the selection, and its address is used with no null
                // check.
                Address address2 = sessionEvent.current().address;
                // If nothing is selected, entry stays null and the second address is null; a
                // holder whose entry is null gives the same result. A non-null selection that is
                // not an AddressEntryHolder makes the cast throw.
                Object selected = sessionEvent.selection.value;
                if (selected == null) {
                    entry = null;
                } else {
                    entry = ((AddressEntryHolder) selected).entry;
                }
                Address address3 = null;
                if (entry != null) {
                    address3 = entry.address;
                }
                // The first address is always the current one; the second is the selected one or
                // null.
                AddressPairPresenter addressPairPresenter = new AddressPairPresenter(this.container.context, address2, address3);
                addressPairPresenter.transition = ScreenTransition.LEFT_TO_RIGHT;
                return addressPairPresenter;
            case 2:
                SessionEvent sessionEvent2 = this.dependency;
                Address address4 = sessionEvent2.current().address;
                Object selected2 = sessionEvent2.selection.value;
                if (selected2 == null) {
                    entry = null;
                } else {
                    entry = ((AddressEntryHolder) selected2).entry;
                }
                Address address5 = null;
                if (entry != null) {
                    address5 = entry.address;
                }
                AddressPairPresenter addressPairPresenter2 = new AddressPairPresenter(this.container.context, address4, address5);
                // Same address pair as case 1, but with TO_BOTTOM instead of LEFT_TO_RIGHT.
                addressPairPresenter2.transition = ScreenTransition.TO_BOTTOM;
                return addressPairPresenter2;
            case 3:
                // Passes true as the third argument and sets no transition.
                return new SessionPresenter(this.container.context, this.dependency, true);
            case 4:
                BookingPresenter bookingPresenter = new BookingPresenter(this.container.context, this.dependency);
                bookingPresenter.transition = ScreenTransition.LEFT_TO_RIGHT;
                return bookingPresenter;
            case 5:
                return new OrderDetailPresenter(this.container.context, this.dependency);
            case 6:
                RatingPresenter ratingPresenter = new RatingPresenter(this.container.context, this.dependency);
                ratingPresenter.transition = ScreenTransition.TO_BOTTOM;
                return ratingPresenter;
            default:
                return new OrderDetailPresenter(this.container.context, this.dependency);
        }
    }
}
