package app.wallet.payments;

import static org.junit.Assert.assertEquals;

import account.AccountEntry;

import app.wrap.WrapperObject;

import entries.EntryKey;

import core.AccountService;
import core.CardService;
import core.EntryStore;
import core.InvoiceService;
import core.PaymentService;
import core.RefundService;
import core.SourceService;

import dana.DanaEntry;

import fawry.FawryEntry;

import holders.ObjectHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.NoSuchElementException;
import java.util.Optional;

import model.Address;

import org.junit.Test;

import pending.PendingEntry;

import services.ServiceHolder;

public class DualMappersTest {

    private static final Address PAYMENT = new Address("p-1");

    private static EntryKey values(String first, String second) {
        return new EntryKey(null, first, second, null);
    }

    private static <T extends EntryStore> T store(T store, Object entry) {
        store.put(PAYMENT, entry);
        return store;
    }

    private static Object once(Function mapper) throws Throwable {
        Object result = mapper.apply(PAYMENT);
        return result instanceof Single ? ((Single) result).blockingGet() : ((Observable) result).blockingFirst();
    }

    @Test
    public void modeZeroReadsTheFirstValueAndEveryOtherModeTheSecond() throws Throwable {
        ServiceHolder accounts = new ServiceHolder(store(new AccountService(), new AccountEntry(values("a1", "a2"), null, null)));
        assertEquals(Optional.of("a1"), once(new DualAccountMapper(accounts, 0)));
        assertEquals(Optional.of("a2"), once(new DualAccountMapper(accounts, 1)));

        ServiceHolder plans = new ServiceHolder(store(new RefundService(), new PendingEntry(values("r1", "r2"), null, null, null, null, null)));
        assertEquals(Optional.of("r1"), once(new DualRefundMapper(plans, 0)));
        assertEquals(Optional.of("r2"), once(new DualRefundMapper(plans, 7)));

        ServiceHolder fawry = new ServiceHolder(store(new InvoiceService(), new FawryEntry(values("f1", "f2"))));
        assertEquals(Optional.of("f1"), once(new DualInvoiceMapper(fawry, 0)));
        assertEquals(Optional.of("f2"), once(new DualInvoiceMapper(fawry, 1)));

        ServiceHolder wrapped = new ServiceHolder(store(new CardService(), new WrapperObject(values("c1", "c2"))));
        assertEquals(Optional.of("c1"), once(new DualCardMapper(wrapped, 0)));
        assertEquals(Optional.of("c2"), once(new DualCardMapper(wrapped, 1)));

        ServiceHolder held = new ServiceHolder(store(new PaymentService(), new ObjectHolder(values("h1", "h2"))));
        assertEquals(Optional.of("h1"), once(new DualPaymentMapper(held, 0)));
        assertEquals(Optional.of("h2"), once(new DualPaymentMapper(held, 1)));

        ServiceHolder dana = new ServiceHolder(store(new SourceService(), new DanaEntry(values("d1", null))));
        assertEquals(Optional.of("d1"), once(new DualSourceMapper(dana, 0)));
        assertEquals(Optional.empty(), once(new DualSourceMapper(dana, 1)));
    }

    @Test
    public void followedEntriesGiveEachNewValue() throws Throwable {
        SourceService sources = new SourceService();
        TestObserver<Object> values = ((Observable<Object>) new DualSourceMapper(new ServiceHolder(sources), 0).apply(PAYMENT)).test();
        values.assertNoValues();
        sources.put(PAYMENT, new DanaEntry(values("first", null)));
        sources.put(new Address("other"), new DanaEntry(values("other", null)));
        sources.put(PAYMENT, new DanaEntry(values(null, null)));
        values.assertValues(Optional.of("first"), Optional.empty());
    }

    @Test
    public void aMissingEntryFailsTheLookup() throws Throwable {
        ((Single<Object>) new DualAccountMapper(new ServiceHolder(new AccountService()), 0).apply(PAYMENT)).test()
                .assertError(NoSuchElementException.class);
    }
}
