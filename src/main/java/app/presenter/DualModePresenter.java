/*
 * A single presenter that serves two screens, chosen by mode: mode 0 shows subscriptions, and any
 * other mode shows a Stripe Connect payout screen. Every overridden method switches on mode, so
 * service holds a SubscriptionRepository in mode 0 and a StripeConnectService otherwise. In mode
 * 0, onStart subscribes to the repository and sends each list back through DispatchConsumer kind
 * 0. In the other mode, the connect action requests a Stripe Connect URL through an RxJava chain
 * that shows progress, logs failures and opens the URL only when one arrives. Subscriptions go
 * into the inherited disposables.
 */
package app.presenter;

import app.api.StripeConnectUrlRequest;
import app.billing.SubscriptionRepository;
import app.click.ClickAction;
import Sc.DriverCommandType;
import app.component.CoreComponent;
import ub.ScreenContext;
import app.di.AppComponent;
import app.event.PayoutConnectAction;
import app.event.PayoutConnectEvent;
import app.event.SubscriptionsAction;
import app.event.SubscriptionsEvent;
import app.factory.ActivityNavigator;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.icons.Icons;
import R4.Preconditions;
import app.list.ResponseMapper;
import app.location.PayoutRepository;
import app.payout.StripeConnectService;
import app.payout.StripeUrlMapper;
import app.screen.ScreenEvent;
import app.screen.ScreenParams;
import app.strings.Strings;
import app.stripe.StripeConnectBinding;
import app.subscription.SubscriptionsBinding;
import app.ui.Screen;
import app.view.ScreenView;
import app.widget.ToolbarButton;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorComplete;

import java.util.Objects;

public final class DualModePresenter extends BaseScreenPresenter {
    /**
     * Set by both branches of injectDependencies and passed to launch when mode 0 handles action
     * 1.
     */
    public FeatureComponent featureComponent;
    /**
     * Untyped because its class depends on mode; each use casts it to the type of its own branch.
     */
    public Object service;
    /**
     * 0 selects the subscriptions screen, and any other value selects the Stripe Connect screen.
     */
    public final int mode;

    public DualModePresenter(ScreenContext screenContext, int mode) {
        super(screenContext);
        this.mode = mode;
        // The base constructor ran injectDependencies before mode was set, so it took mode 0's
        // branch; any other mode injects its own service now.
        if (mode != 0) {
            injectDependencies(session().component);
        }
    }

    @Override
    public final void handleEvent(ScreenEvent event) {
        CompositeDisposable compositeDisposable = this.disposables;
        switch (this.mode) {
            case 0:
                {
                    // Action 0 closes the screen, action 1 launches the feature flow, and any
                    // other action is ignored.
                    int ordinal = ((SubscriptionsAction) ((SubscriptionsEvent) event).action).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            FeatureComponent featureComponent = this.featureComponent;
                            compositeDisposable.addAll(featureComponent.launch(this, new ControllerFactory(featureComponent, 14), new ActivityNavigator(featureComponent, 10)).subscribe());
                        }
                    } else {
                        close();
                    }
                    return;
                }
            default:
                {
                    // Action 0 closes the screen, action 1 requests the connect URL, action 2
                    // shows the contact-manager notification, and any other action is ignored.
                    int ordinal = ((PayoutConnectAction) ((PayoutConnectEvent) event).action).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                sendCommand(DriverCommandType.SHOW_CONTACT_MANAGER_NOTIFICATION);
                            }
                        } else {
                            // Progress is shown before the request; the MaybeDoFinally below runs
                            // finallyAction whether the request succeeds, fails or is disposed.
                            sendValue(DriverCommandType.SHOW_PROGRESS, Boolean.TRUE);
                            StripeConnectService stripeConnectService = (StripeConnectService) this.service;
                            StripeConnectUrlRequest request = new StripeConnectUrlRequest();
                            // The chain maps the API response to a URL, logs any error through
                            // DispatchConsumer kind 16, and then uses onErrorComplete with
                            // alwaysTrue to turn every error into an empty Maybe. That way openUrl
                            // runs only when a URL arrives, and a failure just completes the
                            // chain.
                            Single single = ((PayoutRepository) stripeConnectService.repository).remote.service.api.getStripeConnectUrl(request);
                            ResponseMapper responseMapper = new ResponseMapper(6);
                            SingleMap response = new SingleMap<>(single, responseMapper);
                            StripeUrlMapper urlMapper = new StripeUrlMapper(3);
                            SingleMap url = new SingleMap<>(response, urlMapper);
                            DispatchConsumer errorLogger = new DispatchConsumer(stripeConnectService, 16);
                            SingleDoOnError loggedUrl = new SingleDoOnError<>(url, errorLogger);
                            Predicate alwaysTrue = Functions.alwaysTrue();
                            Objects.requireNonNull(alwaysTrue, "predicate is null");
                            SingleOnErrorComplete urlOrEmpty = new SingleOnErrorComplete<>(loggedUrl, alwaysTrue);
                            PresenterAction finallyAction = new PresenterAction(this, 0);
                            MaybeDoFinally finished = new MaybeDoFinally<>(urlOrEmpty, finallyAction);
                            PresenterFunction openUrl = new PresenterFunction(this, 1);
                            // PresenterAction 1 is the completion callback of the whole chain,
                            // including when the request failed and was turned into an empty
                            // result.
                            compositeDisposable.addAll(new MaybeFlatMapCompletable<>(finished, openUrl).subscribe(new PresenterAction(this, 1)));
                        }
                    } else {
                        close();
                    }
                    return;
                }
        }
    }

    @Override
    public void onStart() {
        // mode is read before super.onStart runs.
        int mode = this.mode;
        super.onStart();
        switch (mode) {
            case 0:
                {
                    // Only mode 0 subscribes here; each list emitted comes back through
                    // DispatchConsumer kind 0 as SET_SUBSCRIPTIONS.
                    this.disposables.add(((SubscriptionRepository) service).subscriptions().subscribe(new DispatchConsumer(this, 0)));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        switch (this.mode) {
            case 0:
                {
                    // checkNotNull throws if the core component returns no feature component, so a
                    // presenter is never left without one.
                    FeatureComponent component = ((CoreComponent) appComponent.coreComponent).featureComponent();
                    Preconditions.checkNotNull(component);
                    this.featureComponent = component;
                    this.service = appComponent.subscriptionRepository();
                    return;
                }
            default:
                {
                    // The Stripe service is built from the PayoutRepository supplied by the
                    // provider; the request chain in handleEvent reads its repository field.
                    this.service = new StripeConnectService((PayoutRepository) appComponent.payoutRepositoryProvider.get());
                    FeatureComponent component = ((CoreComponent) appComponent.coreComponent).featureComponent();
                    Preconditions.checkNotNull(component);
                    this.featureComponent = component;
                    return;
                }
        }
    }

    @Override
    public final Screen createScreen(ScreenParams screenParams) {
        switch (this.mode) {
            case 0:
                {
                    ScreenView view = new ScreenView(screenParams, 3);
                    Strings strings = view.strings();
                    SubscriptionsBinding binding = (SubscriptionsBinding) view.binding;
                    ToolbarButton backButton = binding.backButton;
                    Icons icons = view.icons;
                    backButton.setContent(icons.get("ARROW_LEFT"));
                    binding.titleView.setContent(strings.subscriptionsTitle());
                    // Only the subscriptions screen gets a click listener here; the Stripe Connect
                    // branch sets only texts and the icon.
                    binding.actionButton.setClickListener(new ClickAction(6, view, icons));
                    return view;
                }
            default:
                {
                    ScreenView view = new ScreenView(screenParams, 11);
                    StripeConnectBinding binding = (StripeConnectBinding) view.binding;
                    binding.backButton.setContent(view.icons.get("ARROW_LEFT"));
                    Strings strings = view.strings();
                    binding.titleView.setContent(strings.stripeConnectTitle());
                    binding.messageView.setContent(strings.stripeConnectMessage());
                    binding.actionButton.setContent(strings.stripeConnectButton());
                    return view;
                }
        }
    }
}
