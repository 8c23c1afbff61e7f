/*
 * Instant-booking screen model. Its five extra properties stay null until
 * InstantBookingOfferPresenter.createViewModel assigns them with StateGetter indices 17 to 21.
 */
package app.driver.offer;

import bindings.ActionProperty;
import bindings.ScreenHost;
import bindings.TextProperty;

public final class OfferScreenModel extends OfferBookingBase {
    public ActionProperty openEstimationAction;
    public TextProperty estimationText;
    public TextProperty bidPriceText;
    public TextProperty bidSwitch;
    public ActionProperty bidAction;

    public OfferScreenModel(ScreenHost screenHost) {
        super(screenHost);
    }
}
