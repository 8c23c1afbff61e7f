/*
 * Supplies the steps of a payment-selection pipeline as RxJava functions, and the variant chosen
 * at construction picks the step. Variants 0 and 1 fill in missing options and method on a
 * PaymentSelection. Variants 2 to 5 check whether the channel for PaymentMethodKind BY_PIX,
 * BY_MTN, BY_FAWRY or BY_CARD is already set up, and if not they open a setup screen and wait for
 * its result. Variant 6 opens a screen for the selection itself. These steps return Maybes, so an
 * empty screen result or a rejecting filter ends the chain with no selection. The last variant
 * returns the fare configuration directly.
 */
package app.presenter;

import app.collections.ListFunctions;
import app.config.FareConfig;
import app.dialogs.DialogCallbacks;
import app.driver.ResultMapper;
import app.factory.ByMtnScreenSupplier;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.factory.MappingFunction;
import app.factory.ScreenSupplier;
import app.factory.TransitionScreenFactory;
import services.ServiceHolder;
import model.Address;
import app.payment.PaymentSelection;
import cards.CardEntry;
import cards.Card;
import app.wallet.payments.WalletService;
import app.wallet.payments.SwitchFunction;
import cards.CardRepository;
import core.InvoiceService;
import core.AccountService;
import core.RefundService;
import cardmodel.CardStatus;
import app.payment.types.PaymentChannel;
import payments.PaymentMethodKind;
import app.screen.SwitchFactory;
import app.tasks.CallableTask;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The presenter is shared by all variants and read again on every apply call, so each step sees
 * the presenter's current fields.
 */
public final class PaymentOptionsMapper implements Function {
    public final int variant;
    public final PaymentPresenter presenter;

    public PaymentOptionsMapper(PaymentPresenter paymentPresenter, int i) {
        this.variant = i;
        this.presenter = paymentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                PaymentSelection selection = (PaymentSelection) obj;
                WalletService paymentFlow = this.presenter.paymentFlow;
                // getClass() throws NullPointerException when paymentFlow is null, so a missing
                // flow fails here before any Maybe is built; the same check recurs in the later
                // variants.
                paymentFlow.getClass();
                // A selection that already has options passes through unchanged. Otherwise
                // Maybe.fromCallable runs the CallableTask only on subscription and completes
                // empty if it returns null, and StateMapper2 variant 1 stores the result and its
                // id on this same selection object.
                return selection.options != null ? Maybe.just(selection) : Maybe.fromCallable(new CallableTask(18, paymentFlow, selection)).map(new StateMapper2(selection, 1));
            case 1:
                PaymentSelection selection2 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter = this.presenter;
                WalletService paymentFlow2 = paymentpresenter.paymentFlow;
                DialogCallbacks callbacks = new DialogCallbacks(paymentpresenter, 8);
                paymentFlow2.getClass();
                Maybe maybe;
                // A method already chosen passes through. Otherwise the code reads
                // selection2.options.methods, so options must already be set, as variant 0 does; a
                // null options object throws NullPointerException here.
                if (selection2.method != null) {
                    maybe = Maybe.just(selection2);
                } else {
                    List methods = selection2.options.methods;
                    Maybe methodsMaybe = Maybe.just(methods);
                    // ListFunctions variant 2 maps the method list to a Maybe that MaybeFlatten
                    // subscribes to. When that completes empty, switchIfEmpty subscribes to the
                    // MaybeDefer, which builds the CallableTask with the dialog callbacks only at
                    // that moment, so the fallback never runs when a method is found.
                    ListFunctions listFunction = new ListFunctions(2, methods);
                    methodsMaybe.getClass();
                    Maybe flattened = new MaybeFlatten<>(methodsMaybe, listFunction);
                    CallableTask fallbackTask = new CallableTask(19, callbacks, methods);
                    Maybe withFallback = flattened.switchIfEmpty(new MaybeDefer<>(fallbackTask));
                    // FlowStep 24 receives whichever method came out, either from the list or from
                    // the fallback, and turns it into the next Maybe for selection2.
                    FlowStep step = new FlowStep(24, paymentFlow2, selection2);
                    maybe = new MaybeFlatten<>(withFallback, step);
                }
                return maybe;
            case 2:
                PaymentSelection selection3 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter2 = this.presenter;
                paymentpresenter2.paymentFlow.getClass();
                // Only a BY_PIX selection can reach the screen. Any other method, a null or empty
                // address list, or a first address that the lookup reports as set up falls through
                // to the unchanged selection below.
                if (selection3.method == PaymentMethodKind.BY_PIX) {
                    List list = selection3.options.forChannel(PaymentChannel.BY_PIX, selection3.accountKey);
                    if (list != null && list.size() > 0) {
                        Address address = (Address) list.get(0);
                        // blockingGet blocks the calling thread until the lookup finishes. An
                        // empty lookup becomes FALSE through defaultIfEmpty, which counts as not
                        // set up and opens the screen.
                        if (!(Boolean) ((RefundService) paymentpresenter2.walletProvider.value).lookup(address).map(new SwitchFunction(13)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Address pixAddress = (Address) list.get(0);
                            FeatureComponent featureComponent = paymentpresenter2.interactor;
                            featureComponent.getClass();
                            ScreenSupplier supplier = new ScreenSupplier(featureComponent, pixAddress, 0);
                            ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 15);
                            // Only the first address in the list is used. mapOptional with
                            // MappingFunction 3 completes empty when the screen result maps to an
                            // empty Optional.
                            Maybe pixMaybe = featureComponent.screens.showForResult(paymentpresenter2, supplier, navigationConsumer).mapOptional(new MappingFunction(3));
                            SwitchFunction predicate = new SwitchFunction(20);
                            // MaybeFilter completes empty when SwitchFunction rejects the
                            // screen result, which stops the selection here.
                            MaybeFilter filter = new MaybeFilter<>(pixMaybe, predicate);
                            // StateMapper2 variant 2 ignores the screen result and returns
                            // selection3 unchanged. The Maybe therefore emits the original
                            // selection only after the screen gave a result that passes the
                            // filter, and it is empty otherwise.
                            StateMapper2 mapper = new StateMapper2(selection3, 2);
                            return new MaybeMap<>(filter, mapper);
                        }
                    }
                }
                return Maybe.just(selection3);
            case 3:
                PaymentSelection selection4 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter3 = this.presenter;
                paymentpresenter3.paymentFlow.getClass();
                // Same shape as the BY_PIX branch, but the lookup goes through AccountService via
                // cardFactory. MaybeMapOptional is built directly, which matches what mapOptional
                // does, and then SwitchFunction 19 filters the result.
                if (selection4.method == PaymentMethodKind.BY_MTN) {
                    List list = selection4.options.forChannel(PaymentChannel.BY_MTN, selection4.accountKey);
                    if (list != null && list.size() > 0) {
                        Address address = (Address) list.get(0);
                        // An empty lookup again defaults to FALSE, and the calling thread blocks
                        // until it resolves.
                        if (!(Boolean) ((AccountService) paymentpresenter3.cardFactory.value).lookup(address).map(new SwitchFunction(8)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Address mtnAddress = (Address) list.get(0);
                            FeatureComponent featureComponent = paymentpresenter3.interactor;
                            featureComponent.getClass();
                            ByMtnScreenSupplier mtnSupplier = new ByMtnScreenSupplier(featureComponent, mtnAddress);
                            ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 18);
                            Maybe mtnMaybe = featureComponent.screens.showForResult(paymentpresenter3, mtnSupplier, navigationConsumer);
                            MappingFunction resultMapper = new MappingFunction(2);
                            MaybeMapOptional optional = new MaybeMapOptional<>(mtnMaybe, resultMapper);
                            SwitchFunction predicate = new SwitchFunction(19);
                            MaybeFilter filter = new MaybeFilter<>(optional, predicate);
                            StateMapper2 mapper = new StateMapper2(selection4, 2);
                            return new MaybeMap<>(filter, mapper);
                        }
                    }
                }
                return Maybe.just(selection4);
            case 4:
                PaymentSelection selection5 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter4 = this.presenter;
                paymentpresenter4.paymentFlow.getClass();
                // Same shape again for BY_FAWRY: the lookup uses InvoiceService via cardProvider,
                // the screen uses ScreenSupplier mode 1, and SwitchFunction 17 filters the result.
                if (selection5.method == PaymentMethodKind.BY_FAWRY) {
                    List list = selection5.options.forChannel(PaymentChannel.BY_FAWRY, selection5.accountKey);
                    if (list != null && list.size() > 0) {
                        Address address = (Address) list.get(0);
                        if (!(Boolean) ((InvoiceService) paymentpresenter4.cardProvider.value).lookup(address).map(new SwitchFunction(5)).defaultIfEmpty(Boolean.FALSE).blockingGet()) {
                            Address fawryAddress = (Address) list.get(0);
                            FeatureComponent featureComponent = paymentpresenter4.interactor;
                            featureComponent.getClass();
                            ScreenSupplier supplier = new ScreenSupplier(featureComponent, fawryAddress, 1);
                            ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 29);
                            Maybe fawryMaybe = featureComponent.screens.showForResult(paymentpresenter4, supplier, navigationConsumer).mapOptional(new MappingFunction(6));
                            SwitchFunction predicate = new SwitchFunction(17);
                            MaybeFilter filter = new MaybeFilter<>(fawryMaybe, predicate);
                            StateMapper2 mapper = new StateMapper2(selection5, 2);
                            return new MaybeMap<>(filter, mapper);
                        }
                    }
                }
                return Maybe.just(selection5);
            case 5:
                PaymentSelection selection6 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter5 = this.presenter;
                paymentpresenter5.paymentFlow.getClass();
                if (selection6.method == PaymentMethodKind.BY_CARD) {
                    // list may be null; then the scan below is skipped, hasKnownCard stays false
                    // and the card screen opens with a null list.
                    ArrayList list = selection6.options.forChannel(PaymentChannel.BY_CARD, selection6.accountKey);
                    ServiceHolder orderFactory = paymentpresenter5.orderFactory;
                    orderFactory.getClass();
                    // A listed card that is already known and not pending acceptance skips the card screen.
                    boolean hasKnownCard = false;
                    if (list != null) {
                        // Copying into a HashSet makes each accountId check constant time while
                        // every cached card is scanned.
                        HashSet set = new HashSet<>(list);
                        for (CardEntry entry : ((CardRepository) orderFactory.value).cache.entries.values()) {
                            Card record = (Card) entry.value;
                            // Each cache value is cast to Card, so any other type in the cache
                            // throws ClassCastException. The first card that is not
                            // ACCEPTED_PENDING and has a listed accountId ends the loop.
                            if (record.status == CardStatus.ACCEPTED_PENDING || !set.contains(record.accountId)) {
                                continue;
                            }
                            hasKnownCard = true;
                            break;
                        }
                    }
                    if (!hasKnownCard) {
                        FeatureComponent featureComponent = paymentpresenter5.interactor;
                        featureComponent.getClass();
                        TransitionScreenFactory factory = new TransitionScreenFactory(featureComponent, list, 1);
                        ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 14);
                        // Unlike the other channels, no filter follows. Any result that survives
                        // MappingFunction 0 and 1 lets StateMapper2 variant 2 emit selection6
                        // unchanged.
                        Maybe cardMaybe = featureComponent.screens.showForResult(paymentpresenter5, factory, navigationConsumer).mapOptional(new MappingFunction(0)).map(new MappingFunction(1));
                        StateMapper2 mapper = new StateMapper2(selection6, 2);
                        return new MaybeMap<>(cardMaybe, mapper);
                    }
                }
                return Maybe.just(selection6);
            case 6:
                PaymentSelection selection7 = (PaymentSelection) obj;
                PaymentPresenter paymentpresenter6 = this.presenter;
                FeatureComponent featureComponent = paymentpresenter6.interactor;
                featureComponent.getClass();
                // This step runs for every selection whatever its method. The Maybe emits the
                // screen result mapped by ResultMapper 27 rather than the selection, and it is
                // empty when that mapping gives an empty Optional.
                SwitchFactory screenSupplier = new SwitchFactory(14, featureComponent, selection7);
                ScreenNavigationConsumer navigationConsumer6 = new ScreenNavigationConsumer(featureComponent, 1);
                return featureComponent.screens.showForResult(paymentpresenter6, screenSupplier, navigationConsumer6).mapOptional(new ResultMapper(27));
            default:
                // Ignores the input and returns the fare configuration itself rather than a Maybe,
                // so this variant fits a map step and not a flatMap.
                return (FareConfig) this.presenter.repository().fareConfig;
        }
    }
}
