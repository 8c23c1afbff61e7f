/*
 * Implements the reactive callbacks of the top-up flow as one RxJava Consumer whose callbackType,
 * fixed at construction, decides what accept does with each emitted value against a shared
 * TopUpContext. Most branches either copy the value into context fields such as walletBalance and
 * cardState, or forward it to the view through emit with a ViewCommand; others select a payment
 * method, close, hide loading or show an error. Branch 4 resolves the card for the current
 * selection and then subscribes a new instance of type 6 to the fee lookup, so the fee reaches the
 * view only after that stream emits.
 */
package wallet.topup;

import cards.CardLookup;

import commands.FlocashAccount;
import commands.ViewCommand;

import fawry.ValueEntryB;

import entries.ChatEntry;
import chat.ChatEntryKey;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.Collection;
import java.util.Iterator;

import mobilemoney.ValueEntryC;

import model.Address;
import model.WalletBalance;

import app.payment.PaymentDetails;
import payments.PaymentMethodKind;

import pix.PendingEntry;

import repositories.CardsCache;

import app.presenter.TopUpContext;

import selection.PaymentSelection;

import wrappers.Wrappers;

public final class TopUpConsumer implements Consumer {
   /**
    * Values 0 to 17 each pick a branch; every other value, including negatives, falls to
    * showError.
    */
   public final int callbackType;
   public final TopUpContext topUpContext;

   public TopUpConsumer(TopUpContext context, int callbackType) {
      this.callbackType = callbackType;
      this.topUpContext = context;
   }

   @Override
   public final void accept(Object value) {
      // Local alias of the same context the branches also reach through the field; both name one
      // object.
      TopUpContext context = this.topUpContext;
      switch (callbackType) {
            case 0:
               this.topUpContext.selectMethod(PaymentMethodKind.BY_MTN);
               return;
            case 1:
               this.topUpContext.selectMethod(PaymentMethodKind.BY_MPESA);
               return;
            case 2:
               WalletBalance balance = (WalletBalance)value;
               this.topUpContext.emit(ViewCommand.SHOW_BALANCE, balance);
               return;
            case 3:
               Optional balanceOptional = (Optional)value;
               // An empty Optional clears the stored balance to null rather than keeping the
               // previous one.
               this.topUpContext.walletBalance = (WalletBalance)balanceOptional.orElse((Object)null);
               return;
            case 4:
               CardLookup cardLookup = context.cardLookup;
               PaymentSelection selection = context.paymentSelection;
               // Addresses that accept card payment in the selection's currency; a null collection
               // skips the loop and leaves card null.
               Collection addresses = selection.options.addressesFor(PaymentMethodKind.BY_CARD, selection.currency);

               // first card known for any of the card addresses
               ChatEntry card = null;
               if (addresses != null) {
                  Iterator iterator = addresses.iterator();
                  while (iterator.hasNext()) {
                     Address address = (Address)iterator.next();
                     // Each address is looked up in the cards cache's map; iteration order of the
                     // collection decides which card wins when several addresses have one.
                     card = (ChatEntry)((CardsCache)cardLookup.cache).state.cardsByAddress.get(address);
                     if (card != null) {
                        break;
                     }
                  }
               }

               // On a miss both the card and its state become null and the view still gets
               // SHOW_CARD with null, so it is told there is no card.
               topUpContext.selectedCard = card;
               topUpContext.cardState = card != null ? Wrappers.wrap(((ChatEntryKey)card.key).details) : null;
               topUpContext.emit(ViewCommand.SHOW_CARD, topUpContext.selectedCard);
               topUpContext.refreshCard();
               Disposable[] disposableArray = new Disposable[1];
               // The fee lookup is passed the card just stored, so it must come after the
               // assignment; every run of this branch starts a new lookup whose Disposable is kept
               // in the context's subscriptions, and each fee it emits goes to a type 6 consumer.
               disposableArray[0] = topUpContext.feeUseCase.resolveSource(
                        selection, this.topUpContext.amount, this.topUpContext.selectedCard)
                     .subscribe((Consumer)(new TopUpConsumer(topUpContext, 6)));
               topUpContext.subscriptions.addAll(disposableArray);
               return;
            case 5:
               PaymentDetails details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 6:
               Optional fee = (Optional)value;
               // An empty Optional shows the fee as null.
               topUpContext.emit(ViewCommand.SHOW_FEE, fee.orElse(null));
               return;
            case 7:
               // Types 5, 7, 8, 9, 10, 12 and 14 all do the same thing: wrap the payment details
               // into the card state.
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 8:
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 9:
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 10:
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 11:
               PendingEntry pixAccount = (PendingEntry)value;
               // Only the account held by the pending entry reaches the view.
               topUpContext.emit(ViewCommand.SHOW_PIX_ACCOUNT, pixAccount.account);
               return;
            case 12:
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 13:
               ValueEntryB sorFawry = (ValueEntryB)value;
               topUpContext.emit(ViewCommand.SHOW_FAWRY_ACCOUNT, sorFawry.account);
               return;
            case 14:
               details = (PaymentDetails)value;
               topUpContext.cardState = Wrappers.wrap(details);
               return;
            case 15:
               Optional closeOptional = (Optional)value;
               // Closes when the Optional is empty or holds true; only an explicit false keeps the
               // screen open.
               Boolean closeRequested = (Boolean)closeOptional.orElse((Object)null);
               if (closeRequested == null || closeRequested.booleanValue()) {
                  topUpContext.close();
               }

               return;
            case 16:
               ValueEntryC sorMnoAccount = (ValueEntryC)value;
               // The view's account is built from the entry value's label and the entry's account
               // number.
               topUpContext.emit(
                  ViewCommand.SHOW_FLOCASH_ACCOUNT, new FlocashAccount(sorMnoAccount.value.label, sorMnoAccount.accountNumber)
               );
               return;
            case 17:
               // Type 17 hides loading; 18 and above fall to the default, which shows the error.
               this.topUpContext.hideLoading();
               return;
            default:
               this.topUpContext.showError();
      }
   }
}
