/*
 * Drives the payment screen. The constructor seeds the balance and, when given arguments, clears
 * the stored payment order. It then subscribes to session and notifier streams that keep the
 * screen state current. handleEvent maps PaymentEvent ordinals to closing, running a chained
 * payment flow, opening sub-screens or hiding the processing dialog. The constructor and the
 * handlers read stateHolder, notifier and interactor, which only injectDependencies assigns. Every
 * subscription goes into the inherited disposables composite, so its lifetime follows the
 * presenter.
 */
package app.presenter;

import app.cache.CachedStore;
import app.callbacks.PairedCallback;
import util.Checks;
import app.bridge.CombinerFactory;
import app.actions.PaymentAction;
import app.di.AppComponent;
import app.config.FareConfig;
import records.RecordStore;
import ub.ScreenContext;
import core.InvoiceService;
import core.PaymentService;
import app.data.DataSource;
import core.AccountService;
import core.CardService;
import app.data.Provider;
import app.core2.Resolver;
import core.SourceService;
import core.RefundService;
import app.events.PaymentEvent;
import app.events.PaymentEventType;
import app.factory.ActivityNavigator;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.factory.TransitionScreenFactory;
import common.FunctionDispatcher;
import logging.Logger;
import app.startup.AppModule;
import model.Money;
import app.dispatch.Lifecycle;
import app.payment.PaymentArgs;
import app.payment.PaymentSelection;
import app.screen.ScreenTab;
import app.paymentscreen.PaymentScreenAction;
import app.paymentscreen.PaymentScreenController;
import app.screen.ScreenPresenter;
import app.core2.Registry;
import app.screen.ActionBinding;
import ui.LoggingConsumer;
import app.screen.ScreenController;
import app.screenapi.ScreenEvent;
import ui.ScreenParams;
import app.domain.usecase.PayoutStream;
import app.domain.usecase.RideSessionManager;
import app.storage.Storage;
import app.deeplink.PaymentStore;
import app.deeplink.WalletLinkBuilder;
import app.texts.Texts;
import app.captcha.Pipeline;
import app.presentation.MultiFunction;
import model.Address;
import model.WalletBalance;
import app.wallet.payments.PaymentAccountSource;
import services.ServiceHolder;
import app.wallet.payments.WalletService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import java.util.List;
import java.util.Set;

public final class PaymentPresenter extends BaseScreenPresenter {
   /**
    * Built from the session's active orders at construction. Its disposables member is combined as
    * a BehaviorSubject with the ready stream, and order updates and removed keys are forwarded
    * into it.
    */
   public final PayoutStream bindings;
   public ServiceHolder cardFactory;
   public ServiceHolder cardProvider;
   public FeatureComponent interactor;
   public ServiceHolder orderFactory;
   /**
    * Read when tab ordinal 0 is chosen; while this is null, that tab shows the add-credit
    * notification instead of opening a screen.
    */
   public List paymentOptions;
   public WalletService paymentFlow;
   public com.google.firebase.messaging.q_2 notifier;
   /**
    * Must be non-null and non-empty for the payment flow to start; otherwise the add-credit
    * notification is shown.
    */
   public List selectedOptions;
   public PaymentStore stateHolder;
   public ServiceHolder walletProvider;

   public PaymentPresenter(ScreenContext screenContext, PaymentArgs args) {
      super(screenContext);
      combiner = new CombinerFactory(17);
      RideSessionManager session = session();
      this.bindings = new PayoutStream(session.activeOrders.values(), null);
      // Runs before any argument handling, so the balance state is set even when args is null. A
      // null lastRoute falls back to a zero balance inside setBalance.
      this.setBalance(session.lastRoute);
      // With arguments, the PAYMENT_ORDER_ID and PAYMENT_ORDER_KEY entries are removed from
      // preferences. Each key's subject, if one is registered, then receives an empty Optional so
      // its subscribers see the cleared value. The processing dialog is shown after that, and the
      // PairedCallback runs only if currentConfig is present.
      if (args != null) {
         Storage storage = stateHolder.storage;
         Registry registry = storage.registry;
         registry.preferences.remove("PAYMENT_ORDER_ID");
         Observer observer = registry.subjects.get("PAYMENT_ORDER_ID");
         if (observer != null) {
            // Optional.ofNullable(null) yields the empty Optional, which tells observers the key
            // no longer has a value.
            observer.onNext(Optional.ofNullable(null));
         }

         Registry registry1 = storage.registry;
         registry1.preferences.remove("PAYMENT_ORDER_KEY");
         Observer observer1 = registry1.subjects.get("PAYMENT_ORDER_KEY");
         if (observer1 != null) {
            observer1.onNext(Optional.ofNullable(null));
         }

         this.setState(PaymentAction.SHOW_PAYMENT_PROCESSING_DIALOG, args.dialogData);
         this.currentConfig().ifPresent(new PairedCallback(2, this, args));
      }

      BehaviorSubject readySubject = session().readySubject;
      PaymentOptionsMapper readyMapper = new PaymentOptionsMapper(this, 7);
      // Each ready value is mapped by the kind-7 mapper and passed to the kind-1 updater before it
      // is combined.
      Observable observable = new ObservableMap<>(readySubject, readyMapper).doOnNext(new SideMenuUpdater(this, 1));
      MultiFunction combineFunction = new MultiFunction(23);
      // combineLatest emits only after both sources have produced a value. After that it emits on
      // each change of either source, and each result goes to the kind-2 updater.
      Disposable disposable = Observable.combineLatest(observable, (BehaviorSubject) this.bindings.disposables, combineFunction).subscribe(new SideMenuUpdater(this, 2));
      CallbackDispatcher orderDispatcher = new CallbackDispatcher(this.bindings, 0);
      // Order updates and removed keys are forwarded into bindings by dispatcher kinds 0 and 1,
      // which keeps its order set in step with the session.
      Disposable disposable1 = session.orderUpdateSubject.subscribe(orderDispatcher);
      CallbackDispatcher removedDispatcher = new CallbackDispatcher(this.bindings, 1);
      Disposable disposable2 = session.removedKeysSubject.subscribe(removedDispatcher);
      SideMenuUpdater updateConsumer = new SideMenuUpdater(this, 3);
      Disposable disposable3 = session.optionalRouteSubject.subscribe(updateConsumer);
      // The notifier stream is mapped by FunctionDispatcher kind 25 and handled in doOnNext. The
      // bare subscribe() has no error consumer, so an error here goes to RxJava's global handler.
      Observable observable1 = this.notifier.n();
      FunctionDispatcher dispatcher = new FunctionDispatcher(25);
      Disposable[] subscriptions = new Disposable[]{disposable, disposable1, disposable2, disposable3,
            new ObservableMap<>(observable1, dispatcher).doOnNext(new SideMenuUpdater(this, 4)).subscribe()};
      // All five subscriptions are added together, so disposing the composite stops every stream
      // started in this constructor.
      this.disposables.addAll(subscriptions);
   }

   @Override
   public final void handleEvent(ScreenEvent event) {
      ScreenEvent paymentEvent = (PaymentEvent) event;
      // Branches on the ordinal. Ordinal 0 closes, 1 starts the payment flow, 2 opens a fixed
      // sub-screen, 3 opens the screen for the ScreenTab payload, and 4 hides the processing
      // dialog. Other ordinals do nothing, and reordering PaymentEventType changes this mapping.
      int ordinal = ((PaymentEventType) paymentEvent.type).ordinal();
      if (ordinal != 0) {
         // Shared by both fallback branches: used when selectedOptions is empty and when tab 0 has
         // no paymentOptions.
         PaymentAction dialog = PaymentAction.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION;
         CompositeDisposable disposables1 = this.disposables;
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  if (ordinal == 4) {
                     this.showDialog(PaymentAction.HIDE_PAYMENT_PROCESSING_DIALOG);
                  }
               } else {
                  // Ordinal-based again: reordering ScreenTab changes which screen each
                  // method opens. Ordinals above 3 open nothing.
                  int methodOrdinal = ((ScreenTab) paymentEvent.payload).ordinal();
                  if (methodOrdinal != 0) {
                     if (methodOrdinal != 1) {
                        if (methodOrdinal != 2) {
                           if (methodOrdinal == 3) {
                              FeatureComponent interactor = this.interactor;
                              // Each open call returns a stream that is subscribed at once. Its
                              // disposable is tracked, so the navigation work is cancelled when
                              // the composite is disposed.
                              Disposable subscription = interactor.open(this, new ControllerFactory(interactor, 20), new ActivityNavigator(interactor, 21)).subscribe();
                              disposables1.add(subscription);
                           }
                        } else {
                           FeatureComponent interactor = this.interactor;
                           Disposable subscription = interactor.open(this, new ControllerFactory(interactor, 18), new ActivityNavigator(interactor, 17)).subscribe();
                           disposables1.add(subscription);
                        }
                     } else {
                        FeatureComponent interactor = this.interactor;
                        Disposable subscription = interactor.open(this, new ControllerFactory(interactor, 17), new ActivityNavigator(interactor, 16)).subscribe();
                        disposables1.add(subscription);
                     }
                  } else {
                     List options = this.paymentOptions;
                     // Only null is checked here, so an empty paymentOptions list still opens the
                     // transition screen. This differs from the isEmpty check on selectedOptions.
                     if (options != null) {
                        FeatureComponent interactor = this.interactor;
                        Disposable subscription = interactor.open(this, new TransitionScreenFactory(interactor, options, 2), new ActivityNavigator(interactor, 19)).subscribe();
                        disposables1.add(subscription);
                     } else {
                        this.showDialog(dialog);
                     }
                  }
               }
            } else {
               FeatureComponent interactor = this.interactor;
               Disposable subscription = interactor.open(this, new ControllerFactory(interactor, 15), new ActivityNavigator(interactor, 12)).subscribe();
               disposables1.add(subscription);
            }
         } else {
            List options = this.selectedOptions;
            if (options != null && !options.isEmpty()) {
               PaymentSelection request = new PaymentSelection();
               // The request starts from Address.DEFAULT and a Money built from the driver
               // profile's currency; RequestMapper receives it.
               request.address = Address.DEFAULT;
               request.fare = Money.from(((FareConfig) this.session().driverProfile).currency);
               Observable observable = this.notifier.n();
               // Takes only the first notifier item. With a null default, a stream that completes
               // without an item signals an error, which the doOnError and onErrorComplete below
               // log and swallow.
               ObservableElementAtSingle single = new ObservableElementAtSingle<>(observable, 0L, null);
               RequestMapper requestMapper = new RequestMapper(request, 0);
               SingleMap singleMap = new SingleMap<>(single, requestMapper);
               Maybe maybe = singleMap.toMaybe();
               // Each step of the payment flow is chained in order.
               PaymentOptionsMapper step0 = new PaymentOptionsMapper(this, 0);
               // Each MaybeFlatten runs the next mapper only after the previous step emits a
               // value. If any step completes empty, the later steps are skipped.
               MaybeFlatten maybesFlatten = new MaybeFlatten<>(maybe, step0);
               PaymentOptionsMapper step1 = new PaymentOptionsMapper(this, 1);
               maybesFlatten = new MaybeFlatten<>(maybesFlatten, step1);
               PaymentOptionsMapper step2 = new PaymentOptionsMapper(this, 2);
               maybesFlatten = new MaybeFlatten<>(maybesFlatten, step2);
               PaymentOptionsMapper step3 = new PaymentOptionsMapper(this, 3);
               maybesFlatten = new MaybeFlatten<>(maybesFlatten, step3);
               PaymentOptionsMapper step4 = new PaymentOptionsMapper(this, 4);
               maybesFlatten = new MaybeFlatten<>(maybesFlatten, step4);
               PaymentOptionsMapper step5 = new PaymentOptionsMapper(this, 5);
               maybesFlatten = new MaybeFlatten<>(maybesFlatten, step5);
               PaymentOptionsMapper step6 = new PaymentOptionsMapper(this, 6);
               Maybe maybe1 = new MaybeFlatten<>(maybesFlatten, step6);
               Logger logger1 = this.logger;
               // Errors from any step are logged through the kind-7 LoggingConsumer and then
               // turned into completion. The flow therefore ends quietly instead of reaching
               // RxJava's global error handler.
               Disposable subscription = maybe1.doOnError(new LoggingConsumer(logger1, 7)).onErrorComplete(Functions.alwaysTrue()).subscribe();
               disposables1.add(subscription);
            } else {
               this.showDialog(dialog);
            }
         }
      } else {
         this.close();
      }
   }

   @Override
   public final void injectDependencies(AppComponent builder) {
      // Fetches each service from its app-module supplier and checks it with checkNotNull, so a
      // missing binding fails here rather than later inside a payment step.
      AppModule appModule = (AppModule) builder.appModule;
      Provider provider = (Provider) appModule.providerSupplier.get();
      this.orderFactory = new ServiceHolder(provider, 28);
      CachedStore cachedStore = (CachedStore) builder.holder;
      FeatureComponent featureComponent = cachedStore.featureComponent();
      Checks.checkNotNull(featureComponent);
      this.interactor = featureComponent;
      // Reads the options set through the firebase inject Provider; it becomes the first argument
      // of paymentFlow.
      Set options = (Set) ((com.google.firebase.inject.Provider) cachedStore.optionsSupplier).get();
      Checks.checkNotNull(options);
      // This sync client is passed only to paymentFlow. The notifier field is filled by a second
      // createSyncClient call further down.
      com.google.firebase.messaging.q_2 notifier1 = builder.createSyncClient();
      Registry registry = (Registry) appModule.registryHolderSupplier.get();
      Checks.checkNotNull(registry);
      Lifecycle lifecycle = (Lifecycle) builder.lifecycle;
      // prepare is called before the first group of services is read and again before the holders
      // are built.
      lifecycle.prepare();
      // The data source is only checked for null and is not kept.
      Checks.checkNotNull((DataSource) appModule.dataSourceSupplier.get());
      Resolver resolver = (Resolver) appModule.resolverSupplier.get();
      Checks.checkNotNull(resolver);
      RefundService writer = (RefundService) appModule.writerSupplier.get();
      Checks.checkNotNull(writer);
      PaymentAccountSource paymentAccountSource = appModule.paymentAccountSource();
      // A new RecordStore built with false is handed to paymentLink; it does not come from the
      // module.
      RecordStore accountConnection = new RecordStore(false);
      // The guarded supplier's result is only passed to requireProvided and is not stored.
      Checks.requireProvided(appModule.guardedSupplier.get());
      PaymentService clock = (PaymentService) appModule.clockSupplier.get();
      Checks.checkNotNull(clock);
      SourceService store = (SourceService) appModule.storeSupplier.get();
      Checks.checkNotNull(store);
      AccountService fees = (AccountService) appModule.feesSupplier.get();
      Checks.checkNotNull(fees);
      CardService pix = (CardService) appModule.pixSupplier.get();
      Checks.checkNotNull(pix);
      InvoiceService accounts = (InvoiceService) appModule.accountsSupplier.get();
      Checks.checkNotNull(accounts);
      WalletLinkBuilder walletLinks = (WalletLinkBuilder) builder.walletLinks.get();
      AppComponent parent = (AppComponent) builder.parent;
      Pipeline tracker = (Pipeline) parent.authProvider.get();
      Checks.checkNotNull(tracker);
      // paymentLink receives the services directly and is then wrapped by paymentFlow together
      // with the ServiceHolder adapters built below.
      WalletService paymentLink = new WalletService(registry, resolver, writer, paymentAccountSource, accountConnection, clock, store, fees, pix, accounts, walletLinks, tracker);
      lifecycle.prepare();
      // Each holder gets the result of its own supplier get() call rather than reusing the values
      // checked above.
      Resolver resolver1 = (Resolver) appModule.resolverSupplier.get();
      Checks.checkNotNull(resolver1);
      ServiceHolder resolverProvider = new ServiceHolder(resolver1, 5);
      AppModule appModule1 = (AppModule) builder.appModule;
      RefundService writer1 = (RefundService) appModule1.writerSupplier.get();
      Checks.checkNotNull(writer1);
      ServiceHolder writerProvider = new ServiceHolder(writer1, 7);
      PaymentService clock1 = (PaymentService) appModule.clockSupplier.get();
      Checks.checkNotNull(clock1);
      ServiceHolder clockAdapter = new ServiceHolder(clock1, 8);
      SourceService store1 = (SourceService) appModule.storeSupplier.get();
      Checks.checkNotNull(store1);
      ServiceHolder storeAdapter = new ServiceHolder(store1, 7);
      AccountService fees1 = (AccountService) appModule1.feesSupplier.get();
      Checks.checkNotNull(fees1);
      ServiceHolder costs = new ServiceHolder(fees1, 29);
      CardService pix1 = (CardService) appModule.pixSupplier.get();
      Checks.checkNotNull(pix1);
      ServiceHolder rules = new ServiceHolder(pix1, 0);
      InvoiceService accounts1 = (InvoiceService) appModule1.accountsSupplier.get();
      Checks.checkNotNull(accounts1);
      ServiceHolder currency = new ServiceHolder(accounts1, 6);
      // paymentFlow combines the options set, the first sync client, paymentLink and seven
      // holders.
      this.paymentFlow = new WalletService(options, notifier1, paymentLink, resolverProvider, writerProvider, clockAdapter, storeAdapter, costs, rules, currency);
      this.notifier = builder.createSyncClient();
      AccountService fees2 = (AccountService) appModule1.feesSupplier.get();
      Checks.checkNotNull(fees2);
      // Uses the same holder kind, 29, and the same fees supplier as costs above.
      this.cardFactory = new ServiceHolder(fees2, 29);
      InvoiceService accounts2 = (InvoiceService) appModule1.accountsSupplier.get();
      Checks.checkNotNull(accounts2);
      this.cardProvider = new ServiceHolder(accounts2, 6);
      RefundService writer2 = (RefundService) appModule1.writerSupplier.get();
      Checks.checkNotNull(writer2);
      this.walletProvider = new ServiceHolder(writer2, 7);
      Storage storage = parent.storage();
      Checks.checkNotNull(storage);
      // stateHolder wraps the parent component's storage. The constructor reads its registry when
      // it clears the stored payment order.
      this.stateHolder = new PaymentStore(storage);
   }

   public final void setBalance(WalletBalance balance) {
      // A null balance is replaced by a zero WalletBalance in the driver profile's currency. For
      // example, a session with no lastRoute shows 0 instead of leaving the balance unset.
      this.setState(PaymentAction.SET_BALANCE, balance == null ? new WalletBalance(Long.valueOf(0L), ((FareConfig) this.session().driverProfile).currency) : balance);
   }

   @Override
   public final ScreenController createScreen(ScreenParams params) {
      PaymentScreenController controller = new PaymentScreenController(params, 0);
      Texts texts = controller.texts();
      ScreenPresenter view = (ScreenPresenter) controller.view;
      view.paymentMethods.setValue(texts.paymentMethodsText());
      view.backButton.setValue(controller.icons.byName("ARROW_LEFT"));
      view.payoutStripe.setValue(texts.payoutStripeText());
      view.transactionHistory.setValue(texts.transactionHistoryText());
      // The receipt-settings element runs the kind-1 screen action. The kind-0 action is
      // registered separately through an ActionBinding with value 9.
      view.receiptSettings.setHandler(new PaymentScreenAction(controller, 1));
      controller.register(new ActionBinding(new PaymentScreenAction(controller, 0), 9));
      return controller;
   }
}
