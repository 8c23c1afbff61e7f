package calc;

/**
 * The kinds of an offer's disposal reason (app.driver.OfferPresenter.disposeReason): 1, another
 * driver won the offer; 2, the offer was cancelled; 0 for any other reason.
 */
public final class RadiusCalc {

    private RadiusCalc() {
    }

    public static int kindOf(int reason) {
        return reason == 1 || reason == 2 ? reason : 0;
    }
}
