/*
 * Runs the payment screen. createState builds a PaymentState and its fields. events merges the
 * user's interactions into one observable of requests, and onEvent applies each incoming
 * PaymentEvent to those fields, chosen by the ordinal of the event's kind. Three flags carry state
 * between calls. confirmed (kind 11) and expanded (kind 15) decide what done and close clicks emit
 * through ExitDecisionFunction. hasGiftCard (kind 4) blocks wallet-balance updates and keeps the
 * details section and items list hidden. createState must have filled in the fields before events
 * or onEvent use them.
 */
package app.payment;

import app.base.BasePresenter;

import app.dispatch.ResponseHolder;
import app.screen.SwitchBiFunction;
import app.screen.SwitchEventSupplier;

import app.model.PaymentMethod;
import app.model.ProfileValue;
import model.WalletBalance;

import app.format.PaymentFormatter;

import app.dialog.ParamsBuilder;
import app.dialog.Params;

import app.balance.PaymentBalance;

import app.suppliers.SwitchSupplier;

import app.route.RouteFormatter;

import app.checkout.Fee;
import app.checkout.PaymentEvent;
import app.checkout.PaymentEventKind;
import app.checkout.PaymentOption;
import app.checkout.PaymentSummary;
import app.checkout.ProfileChange;
import app.checkout.SourceKind;
import app.checkout.WalletEvent;

import app.enums.IntEnums;

import app.tuples.Triple;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;

import app.action.PaymentAction;

import app.texts.PaymentTexts;

import app.state.ButtonField;
import app.state.InputField;
import app.state.ListField;
import app.state.ScreenState;
import app.state.SectionField;
import app.state.TextField;
import app.state.ToggleField;

import messaging.Texts;

import protocol.Address;
import domain.ProfileKey;
import app.profile.Route;

import app.flow.FlowEvent;
import app.flow.Storage;

public final class PaymentPresenter extends BasePresenter<PaymentTexts> {
    /**
     * Last value from a kind-11 event, read by ExitDecisionFunction each time done or close is
     * clicked.
     */
    public boolean confirmed;
    /**
     * Last value from a kind-15 event. It is true while the screen shows the expanded items view.
     */
    public boolean expanded;
    /**
     * True while the last kind-4 event carried a non-null gift card string. It makes kind 3 a
     * no-op and forces both visibility helpers to hide.
     */
    public boolean hasGiftCard;

    public PaymentPresenter(Storage storage, int id) {
        super(storage, id);
    }

    @Override
    public Observable events() {
        // Every stream added below is collected in this holder and merged into the single
        // observable returned at the end.
        ResponseHolder holder = new ResponseHolder(this, new SwitchBiFunction(15));
        // Done and close both map through ExitDecisionFunction, so which request a click sends
        // depends on confirmed and expanded at click time.
        holder.addStream(((PaymentState) this.state).doneButton.clicks.map(new ExitDecisionFunction(this, 0)));
        holder.addStream(((PaymentState) this.state).closeButton.clicks.map(new ExitDecisionFunction(this, 1)));
        // Pairs each input with the PaymentAction tied to its interaction. The details section
        // below is added with observeAndAdd instead of throttleAndAdd.
        holder.throttleAndAdd(((PaymentState) this.state).extraAmountField, PaymentAction.SELECT_EXTRA_AMOUNT);
        holder.throttleAndAdd(((PaymentState) this.state).totalAmountField, PaymentAction.SELECT_TOTAL_AMOUNT);
        holder.throttleAndAdd(((PaymentState) this.state).confirmTotalField, PaymentAction.CONFIRM_TOTAL);
        holder.throttleAndAdd(((PaymentState) this.state).cashOption, PaymentAction.CONFIRM_CASH_PAYMENT);
        holder.throttleAndAdd(((PaymentState) this.state).terminalOption, PaymentAction.CONFIRM_TERMINAL_PAYMENT);
        holder.observeAndAdd(((PaymentState) this.state).detailsSection, PaymentAction.SHOW_EXTENDED_DETAILS);
        // Results from the dialogs opened by event kinds 18 and 19 join the same stream unchanged.
        holder.addStream(((PaymentState) this.state).dialog.results);
        return holder.toObservable();
    }

    @Override
    public ScreenState createState() {
        // The fields are assigned on the new state before it is returned. doneButton, closeButton,
        // title, progress and dialog are not declared in PaymentState, so they come from
        // PresenterState.
        PaymentState paymentState = new PaymentState(this);
        paymentState.primaryButton = new ButtonField(paymentState, new SwitchSupplier(13));
        paymentState.tipButton = new TextField(paymentState, new SwitchSupplier(20));
        paymentState.noteButton = new TextField(paymentState, new SwitchSupplier(21));
        paymentState.totalAmountField = new ToggleField(paymentState, new SwitchSupplier(22));
        paymentState.extraAmountField = new ToggleField(paymentState, new SwitchSupplier(23));
        // The details section is made through the state's createSection instead of a field
        // constructor.
        paymentState.detailsSection = paymentState.createSection(new SwitchSupplier(24));
        paymentState.itemsList = new ListField(paymentState, new SwitchSupplier(25));
        paymentState.couponField = new TextField(paymentState, new SwitchSupplier(14));
        paymentState.confirmTotalField = new ToggleField(paymentState, new SwitchSupplier(15));
        paymentState.cashOption = new ToggleField(paymentState, new SwitchSupplier(16));
        paymentState.terminalOption = new ToggleField(paymentState, new SwitchSupplier(17));
        paymentState.corporateOption = new TextField(paymentState, new SwitchSupplier(18));
        paymentState.walletOption = new TextField(paymentState, new SwitchSupplier(19));
        return paymentState;
    }

    @Override
    public void onEvent(FlowEvent event) {
        // Any other FlowEvent type fails this cast. The switch keys on the kind's ordinal, so
        // reordering the PaymentEventKind constants changes which case runs.
        PaymentEvent paymentEvent = (PaymentEvent) event;
        switch (((PaymentEventKind) paymentEvent.type).ordinal()) {
            case 0: {
                // Source ordinals 0 to 2 use this screen's texts and 3 uses the shared strings. A
                // null source or any higher ordinal sets the title to null.
                SourceKind sourceKind = (SourceKind) paymentEvent.payload;
                Object title = null;
                if (sourceKind != null) {
                    int kind = sourceKind.ordinal();
                    if (kind == 0) {
                        title = texts().primarySourceTitle();
                    } else if (kind == 1) {
                        title = texts().secondarySourceTitle();
                    } else if (kind == 2) {
                        title = texts().tertiarySourceTitle();
                    } else if (kind == 3) {
                        title = this.messages.strings().otherSourceTitle();
                    }
                }
                ((PaymentState) this.state).title.setValue(title);
                return;
            }
            case 1: {
                // A null payload throws on unboxing. While loading, the total, confirm, cash,
                // terminal and done controls are disabled, and they are enabled again when false
                // arrives.
                Boolean loading = (Boolean) paymentEvent.payload;
                boolean isLoading = loading.booleanValue();
                ((PaymentState) this.state).progress.active.accept(loading);
                InputField totalAmountField = ((PaymentState) this.state).totalAmountField;
                totalAmountField.setEnabled(!isLoading);
                ((PaymentState) this.state).confirmTotalField.setEnabled(!isLoading);
                ((PaymentState) this.state).cashOption.setEnabled(!isLoading);
                ((PaymentState) this.state).terminalOption.setEnabled(!isLoading);
                ((PaymentState) this.state).doneButton.setEnabled(!isLoading);
                return;
            }
            // True shows the note-on text and false shows the note-off text. A null payload throws
            // on unboxing.
            case 2:
                ((PaymentState) this.state).noteButton.setValue(((Boolean) paymentEvent.payload).booleanValue() ? texts().noteOnText() : texts().noteOffText());
                return;
            case 3:
                // Skipped while a gift card is shown, so a wallet update cannot overwrite the card
                // value. A null balance shows the no-amount text, a positive amount is formatted,
                // and zero or a negative amount gives an empty string; for example, an amount of 0
                // shows "".
                if (!this.hasGiftCard) {
                    WalletBalance walletBalance = (WalletBalance) paymentEvent.payload;
                    ((PaymentState) this.state).extraAmountField.setValue(walletBalance == null ? texts().noAmountText() : walletBalance.amount > 0L ? this.messages.money().format(walletBalance) : "");
                    return;
                }
                return;
            case 4: {
                String giftCard = (String) paymentEvent.payload;
                // Every kind-4 event updates the flag. A null payload clears it but leaves the
                // extra amount field and the hidden sections as they were.
                this.hasGiftCard = giftCard != null;
                if (giftCard != null) {
                    ((PaymentState) this.state).extraAmountField.setValue(giftCard);
                    // The flag is already set, so both helpers hide their targets whatever
                    // argument they get.
                    setDetailsVisible(false);
                    setItemsVisible(false);
                    return;
                }
                return;
            }
            case 5: {
                WalletBalance coupon = (WalletBalance) paymentEvent.payload;
                PaymentState paymentState = (PaymentState) this.state;
                // A null coupon hides the field, but couponText(null) is still set as its value.
                paymentState.couponField.setVisible(coupon != null);
                String couponAmount = coupon != null ? this.messages.money().format(coupon) : null;
                paymentState.couponField.setValue(texts().couponText(couponAmount));
                return;
            }
            case 6: {
                InputField extraAmountField = ((PaymentState) this.state).extraAmountField;
                extraAmountField.highlighted.accept((Boolean) paymentEvent.payload);
                return;
            }
            case 7: {
                WalletEvent walletEvent = (WalletEvent) paymentEvent.payload;
                ToggleField toggleField = ((PaymentState) this.state).totalAmountField;
                // Kind 1 shows the prompt, and kind 2 shows the formatted amount through
                // totalAmountValue. Any other kind sets null, which clears the value.
                int kind = IntEnums.ordinal(walletEvent.kind);
                Object text = null;
                if (kind != 1) {
                    if (kind == 2) {
                        String amount = this.messages.money().format(walletEvent.amount);
                        text = this.messages.strings().totalAmountValue(amount);
                    }
                } else {
                    text = texts().totalAmountPrompt();
                }
                toggleField.setValue(text);
                return;
            }
            case 8:
                ((PaymentState) this.state).totalAmountField.active.accept((Boolean) paymentEvent.payload);
                return;
            case 9: {
                // Rows are built in a fixed order. In detailed mode these are fare, duration,
                // time, route, extra cost, discount, fee and notice. Tip and total follow, then
                // the multiplier in detailed mode, then one row per payment. Each row whose source
                // value is null is skipped.
                PaymentSummary paymentSummary = (PaymentSummary) paymentEvent.payload;
                ArrayList arrayList = new ArrayList();
                Texts strings = this.messages.strings();
                PaymentTexts paymentTexts = texts();
                if (paymentSummary.detailed) {
                    WalletBalance fare = paymentSummary.fare;
                    if (fare != null) {
                        String fareLabel = strings.fareLabel();
                        arrayList.add(new SummaryRow(fareLabel, this.messages.money().format(fare)));
                    }
                    Long duration = paymentSummary.duration;
                    if (duration != null) {
                        String durationLabel = strings.durationLabel();
                        arrayList.add(new SummaryRow(durationLabel, this.messages.durations().format(duration)));
                    }
                    Long time = paymentSummary.time;
                    if (time != null) {
                        String timeLabel = strings.timeLabel();
                        // The time is formatted in the summary's own time zone, not the device's.
                        arrayList.add(new SummaryRow(timeLabel, this.messages.dates(paymentSummary.timeZone).format(time.longValue(), false)));
                    }
                    Triple route = paymentSummary.route;
                    if (route != null) {
                        String routeLabel = paymentTexts.routeLabel();
                        Texts routeStrings = this.messages.strings();
                        // The route triple holds the address first, the Route second and a details
                        // string third.
                        Address address = (Address) route.first;
                        String details = (String) route.third;
                        arrayList.add(new SummaryRow(routeLabel, RouteFormatter.format(address, (Route) route.second, details, routeStrings)));
                    }
                    WalletBalance extraCost = paymentSummary.extraCost;
                    if (extraCost != null) {
                        String extraCostLabel = strings.extraCostLabel();
                        arrayList.add(new SummaryRow(extraCostLabel, this.messages.money().format(extraCost)));
                    }
                    WalletBalance discount = paymentSummary.discount;
                    if (discount != null) {
                        String discountLabel = paymentTexts.discountLabel();
                        arrayList.add(new SummaryRow(discountLabel, this.messages.money().format(discount)));
                    }
                    Fee fee = paymentSummary.fee;
                    if (fee != null) {
                        String feeAmount = this.messages.money().format(fee.amount);
                        String feeLabel = strings.feeLabel();
                        // The value reads as the formatted percentage followed by the fee amount
                        // in parentheses, for example "<rate> (<amount>)".
                        arrayList.add(new SummaryRow(feeLabel, util.Strings.concat(this.messages.valueFormatter().formatPercent(fee.rate), " (", feeAmount, ")")));
                    }
                    if (paymentSummary.showNotice) {
                        // The notice is a title-only row with a null value.
                        arrayList.add(new SummaryRow(paymentTexts.noticeText(), null));
                    }
                }
                WalletBalance tip = paymentSummary.tip;
                if (tip != null) {
                    String tipLabel = paymentTexts.tipLabel();
                    arrayList.add(new SummaryRow(tipLabel, this.messages.money().format(tip)));
                }
                WalletBalance total = paymentSummary.total;
                if (total != null) {
                    String totalLabel = strings.totalLabel();
                    arrayList.add(new SummaryRow(totalLabel, this.messages.money().format(total)));
                }
                if (paymentSummary.detailed) {
                    double multiplier = paymentSummary.multiplier;
                    // Only a multiplier above 1.0 gets a row; 1.0 or below, for example a plain
                    // fare, adds nothing.
                    if (multiplier > 1.0d) {
                        String multiplierLabel = paymentTexts.multiplierLabel();
                        arrayList.add(new SummaryRow(multiplierLabel, this.messages.valueFormatter().formatFactor(multiplier)));
                    }
                }
                // The payments collection is iterated without a null check, so it must be
                // non-null, even if empty.
                for (PaymentBalance paymentBalance : paymentSummary.payments) {
                    arrayList.add(new SummaryRow(PaymentFormatter.methodName(paymentBalance.method, strings), this.messages.money().format(paymentBalance.amount)));
                }
                ((PaymentState) this.state).itemsList.setItems(arrayList);
                return;
            }
            case 10:
                ((PaymentState) this.state).confirmTotalField.active.accept((Boolean) paymentEvent.payload);
                return;
            case 11: {
                Boolean confirmedValue = (Boolean) paymentEvent.payload;
                // Stored so the next done or close click can choose between reporting an issue and
                // exiting.
                this.confirmed = confirmedValue.booleanValue();
                ((PaymentState) this.state).doneButton.active.accept(confirmedValue);
                return;
            }
            case 12: {
                Boolean bool = (Boolean) paymentEvent.payload;
                boolean showDetails = bool.booleanValue();
                // Hiding details also hides the items list. Showing details leaves the list's
                // visibility unchanged.
                setDetailsVisible(showDetails);
                if (!showDetails) {
                    setItemsVisible(false);
                }
                ((PaymentState) this.state).extraAmountField.active.accept(bool);
                ((PaymentState) this.state).noteButton.active.accept(bool);
                PaymentTexts paymentTexts = texts();
                ((PaymentState) this.state).confirmTotalField.setValue(showDetails ? paymentTexts.confirmTotalText() : paymentTexts.reviewTotalText());
                return;
            }
            case 13:
                ((PaymentState) this.state).detailsSection.setValue(((Boolean) paymentEvent.payload).booleanValue());
                return;
            case 14: {
                PaymentOption paymentOption = (PaymentOption) paymentEvent.payload;
                String optionText = null;
                // Option ordinals 0 to 6 each have a label. Null or a higher ordinal gives null
                // text, which hides tipButton.
                if (paymentOption != null) {
                    switch (paymentOption.ordinal()) {
                        case 0:
                            optionText = texts().cardOptionText();
                            break;
                        case 1:
                            optionText = texts().savedCardOptionText();
                            break;
                        case 2:
                            optionText = texts().cashOptionText();
                            break;
                        case 3:
                            optionText = texts().corporateOptionText();
                            break;
                        case 4:
                            optionText = texts().onlineCardOptionText();
                            break;
                        case 5:
                            optionText = texts().terminalOptionText();
                            break;
                        case 6:
                            optionText = texts().walletOptionText();
                            break;
                    }
                }
                ((PaymentState) this.state).tipButton.setValue(optionText);
                ((PaymentState) this.state).tipButton.setVisible(optionText != null);
                Object icon = null;
                if (paymentOption != null) {
                    // Ordinals 0, 1 and 4 share the credit-card icon. When no icon is found,
                    // primaryButton is hidden.
                    switch (paymentOption.ordinal()) {
                        case 0:
                        case 1:
                        case 4:
                            icon = this.icons.icon("CREDIT_CARD");
                            break;
                        case 2:
                            icon = this.icons.icon("PAYMENT_CASH");
                            break;
                        case 3:
                            icon = this.icons.icon("PAYMENT_CORPORATE");
                            break;
                        case 5:
                            icon = this.icons.icon("PAYMENT_TERMINAL");
                            break;
                        case 6:
                            icon = this.icons.icon("PAYMENT_WALLET");
                            break;
                    }
                }
                ButtonField buttonField = ((PaymentState) this.state).primaryButton;
                buttonField.setValue(icon);
                buttonField.setVisible(icon != null);
                return;
            }
            case 15: {
                boolean isExpanded = ((Boolean) paymentEvent.payload).booleanValue();
                // Stored so ExitDecisionFunction exits rather than reports while the screen is
                // expanded.
                this.expanded = isExpanded;
                PaymentState paymentState = (PaymentState) this.state;
                // Expanding shows only close and the items list. The details section is hidden
                // through the helper first, and its value is then set to TRUE.
                if (isExpanded) {
                    paymentState.doneButton.setVisible(false);
                    paymentState.closeButton.setVisible(true);
                    paymentState.walletOption.setVisible(false);
                    paymentState.corporateOption.setVisible(false);
                    paymentState.confirmTotalField.setVisible(false);
                    paymentState.totalAmountField.setVisible(false);
                    paymentState.tipButton.setVisible(false);
                    paymentState.primaryButton.setVisible(false);
                    setDetailsVisible(false);
                    paymentState.detailsSection.setValue(Boolean.TRUE);
                    setItemsVisible(true);
                } else {
                    paymentState.closeButton.setVisible(false);
                    ButtonField doneButton = paymentState.doneButton;
                    doneButton.setVisible(true);
                    doneButton.setValue(texts().doneText());
                    setDetailsVisible(true);
                }
                // Kept on the state so PaymentState.bind can apply the same close and done
                // visibility when a contract is bound later.
                paymentState.approvalRequired = isExpanded;
                // With no contract bound, the branch above stands. With one bound, close is shown
                // only when expanded and done only when not, the same rule bind applies.
                if (paymentState.contract == null) {
                    return;
                }
                paymentState.closeButton.setVisible(isExpanded);
                paymentState.doneButton.setVisible(!paymentState.approvalRequired);
                return;
            }
            case 16: {
                Collection collection = (Collection) paymentEvent.payload;
                // A null or empty collection hides both options. Otherwise each option shows only
                // if its method is present.
                boolean hasMethods = collection != null && !collection.isEmpty();
                boolean cashAccepted = hasMethods && collection.contains(PaymentMethod.CASH);
                boolean terminalAccepted = hasMethods && collection.contains(PaymentMethod.TERMINAL);
                PaymentState paymentState = (PaymentState) this.state;
                paymentState.cashOption.setVisible(cashAccepted);
                paymentState.terminalOption.setVisible(terminalAccepted);
                return;
            }
            case 17: {
                ProfileChange profileChange = (ProfileChange) paymentEvent.payload;
                // The wallet option shows only when the changed key is PAYMENT. The corporate
                // option also needs a non-null profile whose type ordinal is 2. A null change
                // throws here.
                boolean paymentChanged = profileChange.key == ProfileKey.PAYMENT;
                PaymentState paymentState = (PaymentState) this.state;
                paymentState.walletOption.setVisible(paymentChanged);
                ProfileValue profileValue;
                paymentState.corporateOption.setVisible(paymentChanged && (profileValue = profileChange.profile) != null && profileValue.type.ordinal() == 2);
                return;
            }
            case 18: {
                // Report dialog with two issue buttons and a cancel button.
                ParamsBuilder paramsBuilder = new ParamsBuilder(4);
                paramsBuilder.title = texts().reportTitle();
                paramsBuilder.addButton(new SwitchEventSupplier(29), this.messages.strings().otherIssueText());
                paramsBuilder.addButton(new ActionSupplier(0), this.messages.strings().wrongTotalText());
                // ActionSupplier(9) yields null as the cancel action.
                paramsBuilder.setCancel(new ActionSupplier(9), this.messages.strings().cancelText());
                Params params = paramsBuilder.build();
                ((PaymentState) this.state).dialog.show(params);
                return;
            }
            case 19: {
                // Approval dialog: an accent confirm button, a decline button and cancel.
                ParamsBuilder paramsBuilder = new ParamsBuilder(4);
                paramsBuilder.setCancel(new ActionSupplier(9), this.messages.strings().cancelText());
                paramsBuilder.title = texts().approvalTitle();
                paramsBuilder.addAccentButton(new SwitchEventSupplier(27), this.messages.strings().confirmText());
                paramsBuilder.addButton(new SwitchEventSupplier(28), texts().declineText());
                Params params = paramsBuilder.build();
                ((PaymentState) this.state).dialog.show(params);
                return;
            }
            // Kinds with ordinal 20 or above are ignored.
            default:
                return;
        }
    }

    // The items list is never shown while a gift card value is displayed
    public final void setItemsVisible(boolean visible) {
        ((PaymentState) this.state).itemsList.setVisible(visible && !this.hasGiftCard);
    }

    // The details section is never shown while a gift card value is displayed
    public final void setDetailsVisible(boolean visible) {
        ((PaymentState) this.state).detailsSection.setVisible(visible && !this.hasGiftCard);
    }
}
