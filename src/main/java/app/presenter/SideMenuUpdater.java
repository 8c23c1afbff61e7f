/*
 * Turns results of the payment screen's streams into PaymentAction posts on PaymentPresenter, and
 * the variant picks the stream it serves. Variant 0 handles an error, and variants 1 and 2 react
 * to a fare configuration by posting transfer info or rebuilding the tab list with payout
 * accounts. Variant 3 stores a wallet balance, and the default case tracks payment options and
 * triggers a refresh when the card accounts change.
 */
package app.presenter;

import app.actions.PaymentAction;
import app.actions.TabItem;
import app.config.FareConfig;
import app.domain.usecase.PayoutStream;
import payout.PayoutKind;
import payout.Location;
import model.WalletBalance;
import app.payment.PaymentOptions;
import app.payment.types.PaymentChannel;
import app.screen.ScreenTab;
import app.screen.StreamFunctions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SideMenuUpdater implements Consumer {
    public final int variant;
    public final PaymentPresenter presenter;

    public SideMenuUpdater(PaymentPresenter paymentPresenter, int i) {
        this.variant = i;
        this.presenter = paymentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable th = (Throwable) obj;
                PaymentPresenter paymentPresenter = this.presenter;
                // The throwable itself is not used: the processing dialog is hidden first, then
                // the error is shown.
                paymentPresenter.showDialog(PaymentAction.HIDE_PAYMENT_PROCESSING_DIALOG);
                paymentPresenter.showDialog(PaymentAction.SHOW_PAYMENT_ERROR);
                return;
            case 1:
                FareConfig fareConfig = (FareConfig) obj;
                PaymentAction action2 = PaymentAction.SHOW_TRANSFER_ACTION;
                PaymentPresenter paymentPresenter2 = this.presenter;
                paymentPresenter2.getClass();
                paymentPresenter2.postWithData(action2, fareConfig.transferInfo);
                return;
            case 2:
                FareConfig fareConfig2 = (FareConfig) obj;
                PaymentPresenter paymentPresenter3 = this.presenter;
                paymentPresenter3.getClass();
                ArrayList<Location> accounts = fareConfig2.accounts;
                PayoutKind payoutType = PayoutKind.PAYOUT;
                boolean hasPayout = false;
                // A null accounts list means no PAYOUT entry and so no payout tab, but setPayouts
                // below still receives the null.
                if (accounts != null) {
                    Iterator<Location> it = accounts.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (it.next().kind == payoutType) {
                                hasPayout = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                PayoutStream payoutStream = paymentPresenter3.bindings;

                payoutStream.setPayouts(accounts);

                boolean allSeen = payoutStream.started;
                boolean stripeEnabled = fareConfig2.stripePayoutEnabled;

                // Tab order is fixed: PAYMENT_METHODS, then PAYOUT if any account is a payout,
                // then PAYOUT_STRIPE if enabled, then TRANSACTION_HISTORY. For example, one payout
                // account with stripe off gives three tabs. The PAYOUT flag is the negation of the
                // stream's started value, read after setPayouts.
                ArrayList<TabItem> tabs = new ArrayList<>();
                tabs.add(new TabItem(ScreenTab.PAYMENT_METHODS, false));
                if (hasPayout) {
                    tabs.add(new TabItem(ScreenTab.PAYOUT, !allSeen));
                }
                if (stripeEnabled) {
                    tabs.add(new TabItem(ScreenTab.PAYOUT_STRIPE, false));
                }
                tabs.add(new TabItem(ScreenTab.TRANSACTION_HISTORY, false));

                paymentPresenter3.postWithData(PaymentAction.SET_ITEMS, tabs);
                return;
            case 3:
                Optional<WalletBalance> balance = (Optional) obj;
                PaymentPresenter paymentPresenter4 = this.presenter;
                paymentPresenter4.getClass();
                // An empty Optional clears the balance by passing null.
                paymentPresenter4.setBalance(balance.orElse(null));
                return;
            default:
                Optional<PaymentOptions> options = (Optional) obj;
                PaymentPresenter paymentPresenter5 = this.presenter;
                paymentPresenter5.getClass();
                List cardAccounts = null;

                // cardAccounts stays null unless the options have a BY_CARD channel map. In that
                // case the entries of every account in it are flattened by StreamFunctions 7 and
                // mapped by 8 into one list.
                if (options.isPresent()) {
                    PaymentOptions updatedOptions = options.get();
                    paymentPresenter5.selectedOptions = updatedOptions.methods;
                    Map cards = updatedOptions.channels;
                    if (cards != null) {
                        Map cardList = (Map) cards.get(PaymentChannel.BY_CARD);
                        if (cardList != null) {
                            cardAccounts = (List) cardList.values().stream()
                                    .flatMap(new StreamFunctions(7))
                                    .map(new StreamFunctions(8))
                                    .collect(Collectors.toList());
                        }
                    }
                    List currentOptions = paymentPresenter5.paymentOptions;
                    // refresh runs only when an earlier list exists and differs, so the first
                    // options received are just stored. List equality is element by element and in
                    // order, so [a, b] against [b, a] counts as a change, and so does a change to
                    // null.
                    if (currentOptions != null && !currentOptions.equals(cardAccounts)) {
                        paymentPresenter5.refresh();
                    }
                } else {
                    // With no options, the card list is reset to null without a refresh, so the
                    // next present value is treated as a first load.
                    paymentPresenter5.selectedOptions = null;
                }
                paymentPresenter5.paymentOptions = cardAccounts;
                return;
        }
    }
}
