/*
 * WalletService opens payments on a PaymentGateway and sends each one a request whose body depends
 * on the method. The methods covered are Pix, Fawry with a captcha token, e-wallet links, and card
 * identifiers labelled with the account holder. GatewayApi is kept in memory, and its payments and
 * requests record what was opened and sent. setUp feeds each gateway message back into
 * RefundService or InvoiceService as an entry, which the service can then pick up.
 */
package app.wallet.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.captcha.Pipeline;
import app.core2.Registry;
import app.core2.Resolver;
import app.deeplink.PaymentStore;
import app.deeplink.ShortLinkStore;
import app.deeplink.WalletLinkBuilder;
import app.storage.Storage;
import app.wallet.BalanceFormatter;
import app.wallet.WalletContext;
import app.wrap.WrapperObject;

import billing.PaymentRequest;
import billing.PaymentRoute;

import entries.EntryKey;

import core.AccountService;
import core.CardService;
import core.InvoiceService;
import core.PaymentService;
import core.RefundService;
import core.SourceService;

import dana.DanaEntry;

import domain.AccountInfo;
import domain.PaymentProvider;

import entries.ChatEntry;

import gateway.GatewayApi;
import gateway.GatewayClient;
import gateway.PaymentGateway;
import gateway.PaymentResult;

import fawry.FawryPaymentResult;

import pix.PixPaymentResult;

import payments.PaymentStatus;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Optional;

import model.Address;
import model.WalletBalance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payload.PayloadSpec;
import payload.PlanPayload;
import payload.ResultPayload;

import payments.InvoiceFactory;
import payments.PaymentMethodKind;

import paygate.factories.PlanPaymentFactory;

import records.RecordStore;

import repository.AccountLabels;

import sources.PaymentSource;
import sources.SourceQuery;

@RunWith(RobolectricTestRunner.class)
public class WalletServiceTest {

    private final Address driver = new Address("driver-1");
    /**
     * payments maps each opened payment's address to its method, and requests holds the sent
     * PaymentRequests in sending order.
     */
    private final GatewayApi api = new GatewayApi();
    private final PaymentGateway gateway = new PaymentGateway(new GatewayClient(api));
    /**
     * plans and invoices are the same instances that the service gets, so entries put into them in
     * setUp are the ones the service reads.
     */
    private final RefundService plans = new RefundService();
    private final InvoiceService invoices = new InvoiceService();
    private final AccountLabels accounts = new AccountLabels();
    /**
     * The token starts as "token-1"; the Fawry test replaces it with "token-2".
     */
    private final Pipeline pipeline = new Pipeline(new Pipeline.State("token-1"));
    private WalletLinkBuilder links;
    private WalletService service;

    @Before
    public void setUp() {
        // Both link stores share this Storage, built on Robolectric shared preferences named
        // "wallet".
        Storage storage = new Storage(RuntimeEnvironment.getApplication().getSharedPreferences("wallet", Context.MODE_PRIVATE));
        links = new WalletLinkBuilder(new WalletContext(new BalanceFormatter()), "taxi://open?");
        links.shortLinkStore = new ShortLinkStore(storage);
        links.paymentStore = new PaymentStore(storage);
        service = new WalletService(new Registry(gateway), new Resolver(), plans, accounts, new RecordStore(false),
                new PaymentService(), new SourceService(), new AccountService(), new CardService(), invoices, links, pipeline);
        // The pay gate's message about each opened payment is stored as the app stores it.
        PlanPaymentFactory planEntries = new PlanPaymentFactory(new PayloadSpec(PlanPayload.class));
        InvoiceFactory fawryEntries = new InvoiceFactory(new PayloadSpec(ResultPayload.class));
        api.messages.subscribe(message -> {
            Address payment = new Address(message.id);
            // Only a message whose kind is the name of BY_PIX becomes a plan entry; every other
            // kind, Fawry included, becomes an invoice entry.
            if (PaymentMethodKind.BY_PIX.name().equals(message.kind)) {
                plans.put(payment, planEntries.apply(message));
            } else {
                invoices.put(payment, fawryEntries.apply(message));
            }
        });
    }

    /**
     * 1250 of amount in BRL, which the request carries as 12.50. account is the field the service
     * checks before it opens a payment.
     */
    private static WalletBalance amount(String account) {
        WalletBalance amount = new WalletBalance(1250L, "BRL");
        amount.account = account;
        return amount;
    }

    @Test
    public void payingWithPixOpensThePaymentAndSendsItsPixRequest() {
        PixPaymentResult result = (PixPaymentResult) service.payWithPix(driver, new PaymentSource(gateway, null), amount("acc-9"))
                .blockingGet();

        // The payment waits to be paid by its code, the gate's reference.
        Address payment = api.payments.keySet().iterator().next();
        assertEquals(PaymentMethodKind.BY_PIX, api.payments.get(payment));
        assertEquals(PaymentStatus.PENDING, result.status);
        assertEquals(payment.id, result.reference);
        // The first request is for the driver at the opened payment, with 12.50 BRL, and for Pix
        // its body is the empty JSON object.
        PaymentRequest request = api.requests.get(0);
        assertEquals(driver, request.user);
        assertEquals(payment, request.address);
        assertEquals(new BigDecimal("12.50"), request.details.amount);
        assertEquals("BRL", request.details.currency);
        assertEquals("{}", request.body);
    }

    @Test
    public void payingWithFawrySendsTheTokenCurrentWhenTheEntryArrives() {
        Single payment = service.payWithFawry(driver, new PaymentSource(gateway, null), amount("acc-9"));
        // The token changes after payWithFawry returns but before blockingGet subscribes. The body
        // carries "token-2", so the token is read when the entry arrives, not when the Single is
        // made.
        pipeline.update(new Pipeline.State("token-2"));

        FawryPaymentResult result = (FawryPaymentResult) payment.blockingGet();
        assertEquals(api.payments.keySet().iterator().next().id, result.reference);
        assertEquals("{\"token\":\"token-2\"}", api.requests.get(0).body);
    }

    @Test
    public void withoutAnAccountNoPaymentIsOpened() {
        // A blank account makes payWithPix throw NullPointerException at once, and no payment
        // appears in api.payments.
        assertThrows(NullPointerException.class,
                () -> service.payWithPix(driver, new PaymentSource(gateway, null), amount(" ")));
        assertTrue(api.payments.isEmpty());
    }

    @Test
    public void aWalletLinkBecomesTheBodyAndARefusalIsTheError() {
        // A Dana e-wallet payment is opened directly on the api, and its address is wrapped in an
        // entry for mode 0 of WalletLinkFunction.
        Address payment = api.open(PaymentMethodKind.BY_DANA_E_WALLET, new PaymentRoute("acc-9")).blockingGet();
        DanaEntry entry = new DanaEntry(new EntryKey(payment, null, null, null));

        PaymentResult result = (PaymentResult) ((Single) new WalletLinkFunction(service, driver, amount(null), 0)
                .apply(entry)).blockingGet();
        assertEquals(PaymentMethodKind.BY_DANA_E_WALLET, result.method);
        assertEquals("{\"link\":\"taxi://open?NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE\"}", api.requests.get(0).body);

        // "nowhere" was never opened, and with mode 3 the Single fails with IOException.
        WrapperObject unknown = new WrapperObject(new EntryKey(new Address("nowhere"), null, null, null));
        ((Single<?>) new WalletLinkFunction(service, driver, amount(null), 3).apply(unknown)).test()
                .assertError(IOException.class);
    }

    @Test
    public void withoutAPickedSourceThereIsNoFee() {
        // An empty source in the query gives an empty Optional, here with null as the third
        // argument.
        assertEquals(Optional.empty(), service.resolveSource(new SourceQuery(Optional.empty()),
                new WalletBalance(10000L, "EUR"), null).blockingGet());
    }

    @Test
    public void anIdentifierIsSentWithTheLabelOfTheCardsAccount() {
        accounts.accounts.put("acc-1", new AccountInfo(PaymentProvider.BY_MPESA, "acc-1", "Jane"));
        // The card's key names account "acc-1" in its last slot, and AccountLabels maps that
        // account to the holder "Jane".
        ChatEntry card = new ChatEntry(new EntryKey(new Address("card-1"), null, null, new Address("acc-1")), "driver-1");
        Address payment = api.open(PaymentMethodKind.BY_CARD, new PaymentRoute("acc-1")).blockingGet();

        // With an identifier, the reference is the identifier, the request goes to the card's
        // account, and the label is the identifier, a colon and the holder's name.
        PaymentResult named = (PaymentResult) service.fetchByIdentifier(payment, card, amount(null), "0812").blockingGet();
        assertEquals("0812", named.reference);
        assertEquals(new Address("acc-1"), api.requests.get(0).user);
        assertEquals("{\"label\":\"0812: Jane\"}", api.requests.get(0).body);

        // With a null identifier, the reference falls back to the payment's id and the body is
        // empty; this is the second request, at index 1.
        PaymentResult unnamed = (PaymentResult) service.fetchByIdentifier(payment, card, amount(null), null).blockingGet();
        assertEquals(payment.id, unnamed.reference);
        assertEquals("{}", api.requests.get(1).body);
    }
}
