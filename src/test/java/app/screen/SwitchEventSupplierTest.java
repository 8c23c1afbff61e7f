package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;
import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.action.ReportReason;

import org.junit.Test;

public class SwitchEventSupplierTest {

    @Test
    public void eachIdSuppliesItsFixedRequest() {
        CancelOrderRequest exit = (CancelOrderRequest) new SwitchEventSupplier(3).get();

        assertSame(CancelOrderAction.EXIT, exit.type);
        assertNull(exit.payload);
        assertEquals(new OfferActionRequest(OfferAction.CUSTOM,
                        new EstimationActionRequest(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, null)),
                new SwitchEventSupplier(14).get());
    }

    @Test
    public void twinIdsBuildEqualButNewRequests() {
        SwitchEventSupplier supplier = new SwitchEventSupplier(4);

        assertEquals(new SwitchEventSupplier(3).get(), supplier.get());
        assertNotSame(supplier.get(), supplier.get());
        assertNotEquals(new SwitchEventSupplier(5).get(), new SwitchEventSupplier(6).get());
    }

    @Test
    public void unknownIdsReportAPaymentForLackOfFunds() {
        PaymentActionRequest expected = new PaymentActionRequest(PaymentAction.REPORT, ReportReason.NO_FUNDS);

        assertEquals(expected, new SwitchEventSupplier(29).get());
        assertEquals(expected, new SwitchEventSupplier(-1).get());
    }
}
