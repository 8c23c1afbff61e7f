package app.presenter;

import static org.junit.Assert.assertEquals;

import app.actions.PaymentAction;
import app.actions.TabItem;
import app.captcha.Pipeline;
import app.contract.SignInEvent;
import app.core2.Registry;
import app.core2.Resolver;
import app.deeplink.WalletLinkBuilder;
import app.dispatch.Lifecycle;
import app.events.PaymentEvent;
import app.events.PaymentEventType;
import app.location.DetailHolder;
import app.location.HeaderHolder;
import app.location.PlaceHolder;
import app.location.SelectionTracker;
import app.payment.PaymentOptions;
import app.screen.ScreenTab;
import app.startup.AppModule;
import app.system.ConnectivityProvider;
import app.wallet.payments.PaymentAccountSource;

import cards.CardRepository;

import components.ViewComponent;

import core.AccountService;
import core.CardService;
import core.InvoiceService;
import core.PaymentService;
import core.RefundService;
import core.SourceService;

import handlers.Listener;

import java.util.ArrayList;
import java.util.List;

import model.Currency;
import model.DriverProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.PaymentMethodKind;

import payout.Location;
import payout.PayoutKind;

import sources.DetailSource;
import sources.FavoritesSource;
import sources.GeocodeModule;
import sources.SelectionSource;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    private final Ring ring = new Ring();
    private PaymentPresenter presenter;

    @Before
    public void setUp() {
        DriverProfile profile = new DriverProfile();
        profile.currency = new Currency("EUR");
        Location payout = new Location();
        payout.kind = PayoutKind.PAYOUT;
        profile.accounts = new ArrayList(List.of(payout));
        ring.session.driverProfile = profile;
        ring.session.fareConfig = profile;
        PaymentOptions options = new PaymentOptions("default");
        options.methods = List.of(PaymentMethodKind.BY_CARD);
        ring.options.add(options);
        ring.graph.pipeline = new Pipeline(new Pipeline.State("token"));
        ring.graph.walletLinks = new WalletLinkBuilder(null, "https://pay");
        Registry registry = new Registry(ring.graph.storage);
        AppModule m = ring.module;
        m.providerSupplier = CardRepository::new;
        m.listenerProvider = Listener::new;
        m.registryProvider = m.registryHolderSupplier = () -> registry;
        m.checksProvider = m.guardedSupplier = Object::new;
        m.dataSourceSupplier = () -> new app.data.DataSource() {};
        m.resolverProvider = m.resolverSupplier = Resolver::new;
        m.writerSupplier = RefundService::new;
        m.paymentAccountSupplier = () -> new PaymentAccountSource(0);
        m.clockSupplier = PaymentService::new;
        m.storeSupplier = SourceService::new;
        m.feesSupplier = AccountService::new;
        m.pixSupplier = CardService::new;
        m.accountsSupplier = InvoiceService::new;
        ConnectivityProvider net = new ConnectivityProvider(null);
        ViewComponent view = new ViewComponent();
        view.session = ring.session;
        ring.component(new Lifecycle(new PlaceHolder(new FavoritesSource(), net), new DetailHolder(new DetailSource(), net),
                new HeaderHolder(new SelectionSource(view), net), new SelectionTracker(new GeocodeModule(view), net)));
        presenter = (PaymentPresenter) ring.open(9);
    }

    private SignInEvent last() {
        Object[] commands = presenter.commands.getValues();
        return (SignInEvent) commands[commands.length - 1];
    }

    @Test
    public void readyProfileListsThePayoutTab() {
        ring.session.readySubject.onNext(Boolean.TRUE);

        assertEquals(PaymentAction.SET_ITEMS, last().type);
        List<TabItem> tabs = (List<TabItem>) last().value;
        assertEquals(List.of(ScreenTab.PAYMENT_METHODS, ScreenTab.PAYOUT, ScreenTab.TRANSACTION_HISTORY),
                tabs.stream().map(tab -> tab.tab).toList());
    }

    @Test
    public void payoutTabOpensThePayoutDocuments() {
        presenter.handleEvent(new PaymentEvent(PaymentEventType.OPEN_TAB, ScreenTab.PAYOUT));

        assertEquals(".view.DriverPayoutDocumentsActivity", ring.started());
    }
}
