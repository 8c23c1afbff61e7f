/*
 * Holds one small Rx step per kind. As a Function, apply pulls a result out of a screen, flow or
 * response object, often wrapping a nullable field in Optional or Maybe. As a Predicate, test
 * decides whether a value passes. The kind set in the constructor picks the branch in both
 * methods, and each cast needs obj to be the type that kind expects. Kinds 10 and 15 to 17 share
 * apply's default, which calls resolve, and also have their own test branches.
 */
package app.factory;

import payment.PaymentRecord;
import Kd.PaymentStatus;
import messages.ResponseBody;

import app.presenter.BalancePresenter;
import app.presenter.BookingPresenter;
import app.presenter.ConfigurationFragment;
import app.presenter.ConfirmationScreen;
import app.presenter.SendMessageScreen;

import wallet.topup.WalletTopUpPresenter;

import tasks.FilterPredicate;

import i7.ResultSource;

import ia.FormFlow;
import ja.AddressFlow;
import ja.AddressListFlow;
import ka.OptionsFlow;

import entries.ChatEntry;
import sa.ChatRequest;

import se.ResultPair;

import za.ChatScreen;
import wa.ChatDetails;

import Q7.ScreenInfo;

import wallet.topup.ScreenModel;
import wallet.topup.TopUpState;

import P3.ValueMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.List;

public final class MappingFunction implements Function, Predicate, ValueMapper {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // RxJava 3 does not accept null from a Function, so a null field becomes
                // Optional.empty instead.
                return Optional.ofNullable(((ConfigurationFragment) obj).configuration);
            case 1:
                ChatEntry chatEntry = (ChatEntry) obj;
                // Kind 1 maps every ChatEntry to true after the cast; an object of another type
                // still throws ClassCastException.
                return Boolean.TRUE;
            case 2:
                return Optional.ofNullable(((AddressFlow) obj).address);
            case 3:
                return Optional.ofNullable(((OptionsFlow) obj).options);
            case 4:
                return ((BookingPresenter) obj).submitted;
            case 5:
                // Maybe.fromOptional completes empty when selectedId is null and emits it
                // otherwise.
                return Maybe.fromOptional(Optional.ofNullable(((BalancePresenter) obj).selectedId));
            case 6:
                return Optional.ofNullable(((FormFlow) obj).form);
            case 7:
                return ((ConfirmationScreen) obj).dismissed;
            case 8:
                return ((SendMessageScreen) obj).sendFailed;
            case 9:
                return ((ResponseBody) obj).body;
            case 10:
            case 15:
            case 16:
            case 17:
            // Any kind without its own case, including a negative one, lands here together with 10
            // and 15 to 17.
            default:
                return ((ResultSource) obj).resolve();
            case 11:
                ResultPair resultPair = (ResultPair) obj;
                // found decides the outcome. When it is true, value is emitted through Maybe.just,
                // which requires it to be non-null. When it is false, the Maybe completes empty. A
                // null found throws on unboxing.
                return resultPair.found.booleanValue() ? Maybe.just(resultPair.value) : MaybeEmpty.INSTANCE;
            case 12:
                // Only casts: the same object is returned, now typed as ChatScreen. It throws
                // ClassCastException if the object is not a ChatScreen.
                return (ChatScreen) (ChatRequest) obj;
            case 13:
                return (ChatDetails) (ChatRequest) obj;
            case 14:
                return new ChatRequest(((ResponseBody) obj).body);
            case 19:
                return Optional.ofNullable(((AddressFlow) obj).address);
            case 20:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).result);
            case 21:
                return Maybe.fromOptional(((ScreenModel) obj).model);
            case 22:
                return Maybe.fromOptional(((AddressListFlow) obj).addresses);
            case 23:
                return Maybe.fromOptional(((ScreenModel) obj).model);
            case 24:
                return ((ScreenInfo) obj).result;
            case 25:
                return ((TopUpState) obj).result;
            case 26:
                return Optional.ofNullable(((FormFlow) obj).form);
            case 27:
                return Optional.ofNullable(((OptionsFlow) obj).options);
            case 28:
                // Collects the elements that FilterPredicate(12) accepts into a new list; the
                // input list is left as it was.
                return (List) ((List) obj).stream().filter(new FilterPredicate(12)).collect(Collectors.toList());
        }
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            case 10:
                PaymentStatus paymentStatus = ((PaymentRecord) obj).status;
                // Kind 10 lets a payment record pass once its status is neither PROCESSING_3DS nor
                // PROCESSING. A null status also passes, since it equals neither value.
                return paymentStatus != PaymentStatus.PROCESSING_3DS && paymentStatus != PaymentStatus.PROCESSING;
            case 15:
                // The other kinds pass a value only when it is Boolean true. A null obj throws on
                // unboxing.
                return ((Boolean) obj).booleanValue();
            case 16:
                return ((Boolean) obj).booleanValue();
            case 17:
                return ((Boolean) obj).booleanValue();
            default:
                return ((Boolean) obj).booleanValue();
        }
    }
}
