/*
 * Tests BookingStateConsumer, whose integer selects which TripCostPresenter update accept
 * performs, together with HideLoadingAction. setUp builds a trip in review-summary status with
 * cost editing enabled and an empty cost breakdown, then creates a presenter for EUR in trip-cost
 * mode and records every command it emits. Each command is an Object array of command and value,
 * and sent searches all recorded ones for a match.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import commands.TripCostCommand;

import communication.SessionEvent;

import domain.Assignment;
import domain.CostBreakdown;
import domain.FeatureState;
import domain.TripDetails;
import domain.TripSettings;
import domain.TripStatus;

import io.reactivex.rxjava3.observers.TestObserver;

import model.WalletBalance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingStateConsumerTest {
    private SessionEvent trip;
    private TripCostPresenter presenter;
    private TestObserver<Object[]> commands;

    @Before
    public void setUp() {
        trip = new SessionEvent();
        trip.status = TripStatus.REVIEW_SUMMARY;
        trip.details = new TripDetails();
        trip.details.settings = new TripSettings();
        trip.details.settings.costEditing = FeatureState.ENABLED;
        trip.details.costBreakdown = new CostBreakdown();
        presenter = new TripCostPresenter(trip, "EUR", CostMode.TRIP_COST);
        // Subscribing before any accept means every command sent later is recorded.
        commands = presenter.commands.test();
    }

    /**
     * The command is compared by identity and the value with Objects.equals, so the boxed type
     * must match too: a Long 1500L matches only a sent Long, not an Integer.
     */
    private boolean sent(TripCostCommand command, Object value) {
        for (Object[] sent : commands.values()) {
            if (sent[0] == command && java.util.Objects.equals(sent[1], value)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void enteredTripCostIsStoredAndZeroRemovesIt() {
        // 1500 is stored in the presenter's currency EUR and shown as the total.
        new BookingStateConsumer(presenter, 0).accept(1500L);
        assertEquals(Long.valueOf(1500L), presenter.costBreakdown.tripCost.amount);
        assertEquals("EUR", presenter.costBreakdown.tripCost.currency);
        assertTrue(sent(TripCostCommand.SHOW_TOTAL, 1500L));

        // Entering 0 removes the trip cost instead of storing a zero amount.
        new BookingStateConsumer(presenter, 0).accept(0L);
        assertNull(presenter.costBreakdown.tripCost);
    }

    @Test
    public void outOfRangeTripCostIsOnlyLoggedButCostsAreRefreshed() {
        // A negative amount is not stored, yet the total is still sent, as 0.
        new BookingStateConsumer(presenter, 0).accept(-5L);
        assertNull(presenter.costBreakdown.tripCost);
        assertTrue(sent(TripCostCommand.SHOW_TOTAL, 0L));
    }

    @Test
    public void extraCostIsCheckedTogetherWithTheTripCost() {
        presenter.mode = CostMode.EXTRA_COST;
        // In extra-cost mode the entered amount is checked together with the trip cost:
        // 7,000,000,000,000 plus 4,000,000,000,000 gives 11,000,000,000,000, which is reported as
        // an amount error and not stored.
        presenter.costBreakdown.tripCost = new WalletBalance(7_000_000_000_000L, "EUR");

        new BookingStateConsumer(presenter, 0).accept(4_000_000_000_000L);
        assertTrue(sent(TripCostCommand.SHOW_AMOUNT_ERROR, 11_000_000_000_000L));
        assertNull(presenter.costBreakdown.extraCost);

        // 300 is accepted, and the total is 7,000,000,000,000 plus 300, that is 7,000,000,000,300.
        new BookingStateConsumer(presenter, 0).accept(300L);
        assertEquals(Long.valueOf(300L), presenter.costBreakdown.extraCost.amount);
        assertTrue(sent(TripCostCommand.SHOW_TOTAL, 7_000_000_000_300L));

        // -1 is reported as an error with its own value, and the earlier 300 stays in place.
        new BookingStateConsumer(presenter, 0).accept(-1L);
        assertTrue(sent(TripCostCommand.SHOW_AMOUNT_ERROR, -1L));
        assertEquals(Long.valueOf(300L), presenter.costBreakdown.extraCost.amount);
    }

    @Test
    public void submitEndClearsSubmittingAndLoading() {
        presenter.submitting = true;
        presenter.loading = true;
        // Selector 2 clears both the submitting and the loading flag.
        new BookingStateConsumer(presenter, 2).accept(Boolean.TRUE);
        assertFalse(presenter.submitting);
        assertFalse(presenter.loading);

        presenter.loading = true;
        // HideLoadingAction with kind 1 clears loading.
        new HideLoadingAction(presenter, 1).run();
        assertFalse(presenter.loading);
    }

    @Test
    public void disabledEditingWithoutCurrencyDropsAllCostParts() {
        // A presenter without a currency, with editing disabled, drops both the trip cost and the
        // base fare under selector 3.
        presenter = new TripCostPresenter(trip, null, CostMode.TRIP_COST);
        trip.details.settings.costEditing = FeatureState.DISABLED;
        presenter.costBreakdown.tripCost = new WalletBalance(100L, (String) null);
        presenter.costBreakdown.baseFare = new WalletBalance(50L, (String) null);
        new BookingStateConsumer(presenter, 3).accept(Boolean.TRUE);
        assertNull(presenter.costBreakdown.tripCost);
        assertNull(presenter.costBreakdown.baseFare);
    }

    @Test
    public void finishedTripWithoutDriverClosesWithReasonOne() {
        trip.status = TripStatus.COMPLETED;
        // The assignment has no driver, so the completed trip closes with reason 1.
        trip.assignment = new Assignment();
        new BookingStateConsumer(presenter, 5).accept(trip);
        assertTrue(sent(TripCostCommand.CLOSE, 1));
    }

    @Test
    public void tripOutsideTheEditableStatusesClosesWithReasonThree() {
        trip.status = TripStatus.CANCELLED;
        Assignment assignment = new Assignment();
        assignment.driver = "driver";
        trip.assignment = assignment;
        new BookingStateConsumer(presenter, 5).accept(trip);
        assertTrue(sent(TripCostCommand.CLOSE, 3));

        // A fresh observer ensures the next check sees only the commands sent by selector 9, which
        // must also close with reason 3.
        commands = presenter.commands.test();
        new BookingStateConsumer(presenter, 9).accept(trip);
        assertTrue(sent(TripCostCommand.CLOSE, 3));
    }

    @Test
    public void serverCostsKeepLocallyEnteredAmountsAndLockTheTotalOutsideReview() {
        // The server breakdown replaces the presenter's own by reference. The locally entered
        // extra cost is carried into it as the same object. Because IN_PROGRESS is not the review
        // status, changing the total is disallowed, and no CLOSE is sent with the presenter's
        // current reason.
        WalletBalance entered = new WalletBalance(900L, "EUR");
        presenter.costBreakdown.extraCost = entered;
        CostBreakdown fromServer = new CostBreakdown();
        fromServer.tripCost = new WalletBalance(2000L, "EUR");
        trip.details.costBreakdown = fromServer;
        trip.status = TripStatus.IN_PROGRESS;

        new BookingStateConsumer(presenter, 5).accept(trip);

        assertSame(fromServer, presenter.costBreakdown);
        assertSame(entered, fromServer.extraCost);
        assertTrue(sent(TripCostCommand.ALLOW_CHANGE_TOTAL_COST, Boolean.FALSE));
        assertFalse(sent(TripCostCommand.CLOSE, presenter.closeReason));
    }
}
