/*
 * Base presenter that fills the common offer fields of the screen model from offer details. The
 * constructor sets the reject and star icons and hides the toggle. bindOffer resolves pickup and
 * destination addresses, formats price, arrival, wallet and pickup time, and sets each field's
 * visibility from whether its text exists. canShowOffer lets subclasses withhold address lines,
 * and refresh shows a single-button message dialog.
 */
package app.driver.offer;

import model.WalletBalance;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.dispatch.OfferTexts;
import app.payment.ActionSupplier;
import app.util.holder.SupplierPair;

import addresses.AddressResolver;

import assets.Authenticator;

import bindings.TextProperty;

import core.ResolvedAddress;
import core.TextUtil;

import dialogs.MessageDialog;

import localization.CommonStrings;

import locations.LocationMapper;

import mvp.Storage;

import offerdata.OfferDetails;

import orders.OrderSummary;

import presenter.BasePresenter;

import pricing.PriceFormatter;

import protocol.DisplayMode;
import protocol.OrderInfo;

public abstract class OfferPresenter extends BasePresenter {
    /**
     * bindOffer calls resolve on this for both pickup and destination, so it must be assigned
     * before binding.
     */
    public AddressResolver addressResolver;
    /**
     * setPaused writes this flag, and subclass button logic reads it.
     */
    public boolean paused;

    public OfferPresenter(Storage storage) {
        super(storage, 2);
        Authenticator icons = this.authenticator;
        ((OfferScreenBase) this.model).rejectAction.setValue(icons.icon("CROSS"));
        ((OfferScreenBase) this.model).starIcon.setValue(icons.icon("IC_STAR_STROKE"));
        ((OfferScreenBase) this.model).toggle.setVisible(false);
    }

    public boolean canShowOffer(OfferDetails offerDetails) {
        return true;
    }

    public void refresh() {
        ActionSupplier actionSupplier = new ActionSupplier(9);
        String okLabel = this.messageSender.strings().okLabel();
        SupplierPair supplierPair = new SupplierPair(actionSupplier, new ActionButton(okLabel, ButtonStyle.PRIMARY));
        String refreshMessage = texts().refreshMessage();
        ((OfferScreenBase) this.model).dialogs.show(new MessageDialog(null, refreshMessage, supplierPair));
    }

    public final void bindOffer(OfferDetails offerDetails) {
        String pickupLine;
        String destinationLine;
        String walletLine;
        String pickupTimeLine = null;
        String subtitle = null;
        // When false, pickupLine and destinationLine stay null and their fields are hidden, while
        // the resolved pickup address still shows.
        boolean canShowOffer = canShowOffer(offerDetails);
        ResolvedAddress resolvedPickup = this.addressResolver.resolve(((OrderSummary) offerDetails).pickupPoint());
        String resolvedText = resolvedPickup == null ? null : resolvedPickup.text();
        if (canShowOffer) {
            pickupLine = OfferTexts.formatAddress(offerDetails, this.addressResolver, this.messageSender.strings(), this.messageSender.units());
        } else {
            pickupLine = null;
        }
        ResolvedAddress resolvedDestination;
        // The destination is resolved from the route; a null result hides the line.
        if (canShowOffer && (resolvedDestination = this.addressResolver.resolve(LocationMapper.fromRoute(offerDetails.route(), null))) != null) {
            destinationLine = resolvedDestination.text();
        } else {
            destinationLine = null;
        }
        OfferScreenBase offerScreenBase = (OfferScreenBase) this.model;
        offerScreenBase.addressText.setVisible(resolvedText != null);
        offerScreenBase.addressText.setValue(resolvedText);
        offerScreenBase.pickupText.setVisible(pickupLine != null);
        offerScreenBase.pickupText.setValue(pickupLine);
        offerScreenBase.destinationText.setVisible(destinationLine != null);
        offerScreenBase.destinationText.setValue(destinationLine);
        OrderInfo orderInfo = offerDetails.orderInfo();
        offerScreenBase.priceText.setValue(PriceFormatter.format(orderInfo.fare, orderInfo.fareCurrency, orderInfo.fareType, this.messageSender.strings()));
        String arrivalText = ((OrderSummary) offerDetails).arrivalText();
        offerScreenBase.etaText.setVisible(TextUtil.hasText(arrivalText));
        offerScreenBase.etaText.setValue(arrivalText);
        DisplayMode displayMode = offerDetails.orderInfo().displayMode;
        WalletBalance walletBalance = offerDetails.walletBalance();
        // The wallet title and subtitle show when displayMode is null or ALWAYS and a balance
        // exists; any other mode hides them.
        boolean showWallet = (displayMode == null || displayMode == DisplayMode.ALWAYS) && walletBalance != null;
        offerScreenBase.titleText.setVisible(showWallet);
        TextProperty titleText = offerScreenBase.titleText;
        if (showWallet) {
            walletLine = OfferTexts.walletText(offerDetails, this.messageSender.valueFormatter());
        } else {
            walletLine = null;
        }
        titleText.setValue(walletLine);
        // A pickup time shows both the extra and footer texts. The footer label is set even when
        // hidden.
        boolean hasPickupTime = offerDetails.route().pickupTime != null;
        offerScreenBase.extraText.setVisible(hasPickupTime);
        offerScreenBase.footerText.setVisible(hasPickupTime);
        offerScreenBase.footerText.setValue(texts().pickupTimeLabel());
        TextProperty extraText = offerScreenBase.extraText;
        if (hasPickupTime) {
            pickupTimeLine = this.messageSender.valueFormatter().format(offerDetails.route().pickupTime);
        }
        extraText.setValue(pickupTimeLine);
        offerScreenBase.subtitleText.setVisible(showWallet);
        TextProperty subtitleText = offerScreenBase.subtitleText;
        if (showWallet) {
            CommonStrings strings = this.messageSender.strings();
            // Confirmed offers get the confirmed label; others get "~".
            subtitle = offerDetails.confirmed().booleanValue() ? strings.confirmedLabel() : "~";
        }
        subtitleText.setValue(subtitle);
    }
}
