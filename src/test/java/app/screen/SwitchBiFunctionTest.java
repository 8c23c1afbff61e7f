package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;
import app.action.OrderEvent;
import app.action.WalletAction;
import app.action.WalletActionRequest;
import app.payment.ChargeActionRequest;

import org.junit.Test;

public class SwitchBiFunctionTest {

    @Test
    public void buildsTheRequestOfItsCaseWithThePayloadUnchanged() {
        Object payload = new Object();

        WalletActionRequest request = (WalletActionRequest) new SwitchBiFunction(0)
                .apply(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, payload);

        assertSame(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, request.type);
        assertSame(payload, request.payload);
        assertThrows(ClassCastException.class,
                () -> new SwitchBiFunction(0).apply(OfferAction.CUSTOM, null));
    }

    @Test
    public void customCasesNestTheRealRequestUnderCustom() {
        OfferActionRequest outer = (OfferActionRequest) new SwitchBiFunction(6)
                .apply(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, 12);

        assertSame(OfferAction.CUSTOM, outer.type);
        assertEquals(new EstimationActionRequest(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, 12),
                outer.payload);
    }

    @Test
    public void caseTwelveGivesAnOrderEventAndUnknownIdsAChargeRequest() {
        assertEquals(OrderEvent.class, new SwitchBiFunction(12).apply(null, "p").getClass());
        assertEquals(ChargeActionRequest.class, new SwitchBiFunction(29).apply(null, null).getClass());
        assertEquals(ChargeActionRequest.class, new SwitchBiFunction(-3).apply(null, null).getClass());
    }
}
