/*
 * Screen model holding the offer fields that the shared presenters bind. Each property gets a
 * StateGetter index that picks its view in StateGetter.apply; for example, titleText uses index 0
 * (dropoffView) and acceptAction uses index 11 (rootView). Changing an index therefore rebinds the
 * property to another view. Subclasses use indices from 15 onward.
 */
package app.driver.offer;

import app.screen.SwitchFunction;

import bindings.ActionProperty;
import bindings.IconActionProperty;
import bindings.IconProperty;
import bindings.Property;
import bindings.ScreenHost;
import bindings.TextProperty;

import screens.BaseScreenModel;

public abstract class OfferScreenBase extends BaseScreenModel {
    public final ActionProperty exitAction;
    /**
     * Holds an icon value, which OfferPresenter sets to the cross icon.
     */
    public final IconActionProperty rejectAction;
    public final TextProperty priceText;
    public final TextProperty subtitleText;
    public final TextProperty titleText;
    public final TextProperty extraText;
    public final TextProperty footerText;
    /**
     * Untyped property; the presenters only set its visibility, which is shown while paused.
     */
    public final Property toggle;
    public final TextProperty addressText;
    public final TextProperty pickupText;
    public final TextProperty destinationText;
    public final TextProperty surchargeText;
    public final IconProperty starIcon;
    public final TextProperty fareText;
    public final TextProperty etaText;
    public final ActionProperty acceptAction;

    public OfferScreenBase(ScreenHost screenHost) {
        super(screenHost);
        // exitAction alone is built with a SwitchFunction instead of a StateGetter.
        this.exitAction = new ActionProperty(this, new SwitchFunction(29));
        this.rejectAction = new IconActionProperty(this, new StateGetter(12));
        this.priceText = new TextProperty(this, new StateGetter(13));
        this.subtitleText = new TextProperty(this, new StateGetter(14));
        this.titleText = new TextProperty(this, new StateGetter(0));
        this.extraText = new TextProperty(this, new StateGetter(1));
        this.footerText = new TextProperty(this, new StateGetter(2));
        this.toggle = new Property(this, new StateGetter(3));
        this.addressText = new TextProperty(this, new StateGetter(4));
        this.pickupText = new TextProperty(this, new StateGetter(5));
        this.destinationText = new TextProperty(this, new StateGetter(6));
        this.surchargeText = new TextProperty(this, new StateGetter(7));
        this.starIcon = new IconProperty(this, new StateGetter(8));
        this.fareText = new TextProperty(this, new StateGetter(9));
        this.etaText = new TextProperty(this, new StateGetter(10));
        this.acceptAction = new ActionProperty(this, new StateGetter(11));
    }
}
