package app.domain.usecase;

import app.child.ChildManager;
import app.data.action.ScreenTransition;

import domain.ProfileKey;

import pricing.RideStatusSets;

import session.SessionEvent;

/**
 * Opens the driver's page for the state the driver is in: main, on the way, payment, or payment
 * status.
 */
public final class DriverPageController {
    public final ChildManager childManager;
    /** The page that the driver's state calls for (a Page). */
    public Object state = Page.MAIN;
    /** The main page's transition, picked on its first show. */
    public ScreenTransition mainTransition;
    /** The order that the driver's page is about; null while the driver has none. */
    public SessionEvent order;

    public DriverPageController(ChildManager childManager) {
        this.childManager = childManager;
    }

    /** The driver's pages, in the order of their ordinals. */
    public enum Page {
        MAIN,
        ON_THE_WAY,
        PAYMENT,
        PAYMENT_STATUS
    }

    /**
     * The page of an order in a status: on the way from its start (the statuses that move
     * a ride's step) through the trip, payment while it is reviewed and paid, its payment's status
     * once it is finished; the main page for any other (searching, assigned ahead, cancelled).
     */
    public static Page pageOf(ProfileKey status) {
        if (RideStatusSets.finishedStates.contains(status)) {
            return Page.PAYMENT_STATUS;
        }
        if (RideStatusSets.paymentStates.contains(status)) {
            return Page.PAYMENT;
        }
        if (RideStatusSets.ordinalFlag(status) != null || RideStatusSets.inRideStates.contains(status)) {
            return Page.ON_THE_WAY;
        }
        return Page.MAIN;
    }

    /**
     * The driver's state as the ride session reports an order: the order that the page is about
     * changed, or another order calls for a page other than the main one. Returns whether the
     * page to show changed: another page, or the order on its way at a new stage (its controller
     * builds the stage of the status that it is opened with).
     */
    public boolean follow(SessionEvent update) {
        Page page = pageOf(update.status());
        boolean current = order != null && java.util.Objects.equals(order.getId(), update.getId());
        if (!current && page == Page.MAIN) {
            return false;
        }
        boolean stage = current && page == Page.ON_THE_WAY && order.status() != update.status();
        order = page == Page.MAIN ? null : update;
        if (page == state && !stage) {
            return false;
        }
        state = page;
        return true;
    }

    /**
     * The driver left the finished order's payment status: the main page is next. Returns whether
     * the page to show changed.
     */
    public boolean leave() {
        if (state != Page.PAYMENT_STATUS) {
            return false;
        }
        order = null;
        state = Page.MAIN;
        return true;
    }
}
