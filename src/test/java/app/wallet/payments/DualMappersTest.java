/*
 * DualSourceMapper and DualAccountMapper turn a payment Address into a lookup through a
 * ServiceHolder, and their int picks which value of the entry's key comes out. The source mapper
 * gives an Observable that follows later puts into the SourceService. The account mapper gives a
 * Single that fails when AccountService has no entry.
 */
package app.wallet.payments;

import entries.EntryKey;

import core.AccountService;
import core.SourceService;

import dana.DanaEntry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.NoSuchElementException;
import java.util.Optional;

import model.Address;

import org.junit.Test;

import services.ServiceHolder;

public class DualMappersTest {

    private static final Address PAYMENT = new Address("p-1");

    /**
     * Only the second and third slots of the EntryKey are filled, with the two values the mappers
     * choose between.
     */
    private static DanaEntry entry(String primary, String secondary) {
        return new DanaEntry(new EntryKey(null, primary, secondary, null));
    }

    @Test
    public void modeZeroFollowsTheFirstValueAndEveryOtherModeTheSecond() throws Throwable {
        SourceService sources = new SourceService();
        TestObserver<Object> first = ((Observable<Object>) new DualSourceMapper(new ServiceHolder(sources), 0).apply(PAYMENT)).test();
        TestObserver<Object> second = ((Observable<Object>) new DualSourceMapper(new ServiceHolder(sources), 1).apply(PAYMENT)).test();
        // Before any put nothing is emitted, so the Observable waits for an entry instead of
        // starting with an empty Optional.
        first.assertNoValues();
        sources.put(PAYMENT, entry("first", "second"));
        // The put under another address reaches neither observer. The later entry with both values
        // null gives Optional.empty, which ends both value lists.
        sources.put(new Address("other"), entry("other", null));
        sources.put(PAYMENT, entry(null, null));
        first.assertValues(Optional.of("first"), Optional.empty());
        second.assertValues(Optional.of("second"), Optional.empty());
    }

    /**
     * AccountService holds nothing for PAYMENT, so the Single fails with NoSuchElementException
     * instead of emitting an empty value.
     */
    @Test
    public void aMissingEntryFailsTheLookup() throws Throwable {
        ((Single<Object>) new DualAccountMapper(new ServiceHolder(new AccountService()), 0).apply(PAYMENT)).test()
                .assertError(NoSuchElementException.class);
    }
}
