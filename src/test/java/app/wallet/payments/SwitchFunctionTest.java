/*
 * SwitchFunction picks a conversion from its int. Kind 2 folds a list of DeleteCardResult into one
 * result. Kinds 9, 10, 21 and 22 read a value from an AccountEntry or a WrapperObject key as an
 * Optional. Kind 16 turns an Optional into a Maybe.
 */
package app.wallet.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import account.AccountEntry;
import app.wrap.WrapperObject;
import billing.DeleteCardResult;
import entries.EntryKey;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import org.junit.Test;

public class SwitchFunctionTest {

    @Test
    public void deletingCardsGivesTheFirstProblemOrOk() throws Throwable {
        // Kind 2 gives OK for an all-OK or empty list, and otherwise the first non-OK result in
        // list order. So CARD_HAS_ACTIVE_PAYMENTS wins over a later ERROR, and ERROR wins over a
        // later CARD_HAS_ACTIVE_PAYMENTS.
        SwitchFunction fold = new SwitchFunction(2);
        assertEquals(DeleteCardResult.OK, fold.apply(Arrays.asList(DeleteCardResult.OK, DeleteCardResult.OK)));
        assertEquals(DeleteCardResult.OK, fold.apply(Collections.emptyList()));
        assertEquals(DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS,
                fold.apply(Arrays.asList(DeleteCardResult.OK, DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS, DeleteCardResult.ERROR)));
        assertEquals(DeleteCardResult.ERROR,
                fold.apply(Arrays.asList(DeleteCardResult.ERROR, DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS)));
    }

    @Test
    public void entriesGiveTheirValuesAsOptionals() throws Throwable {
        // The account's key fills only its second slot, with "acc-1". Kind 9 returns it, and kind
        // 10 reads a null value, which gives Optional.empty.
        AccountEntry account = new AccountEntry(new EntryKey(null, "acc-1", null, null), null, null);
        assertEquals(Optional.of("acc-1"), new SwitchFunction(9).apply(account));
        assertEquals(Optional.empty(), new SwitchFunction(10).apply(account));
        // The card's key holds "visa" and "4242" in its second and third slots; kind 21 reads the
        // first of these and kind 22 the second.
        WrapperObject card = new WrapperObject(new EntryKey(null, "visa", "4242", null));
        assertEquals(Optional.of("visa"), new SwitchFunction(21).apply(card));
        assertEquals(Optional.of("4242"), new SwitchFunction(22).apply(card));
    }

    @Test
    public void aPresentValueBecomesAMaybeAndAnEmptyOneNothing() throws Throwable {
        SwitchFunction toMaybe = new SwitchFunction(16);
        // An empty Optional gives RxJava's single MaybeEmpty instance, checked by identity, and a
        // present value gives a Maybe that emits it.
        assertSame(MaybeEmpty.INSTANCE, toMaybe.apply(Optional.empty()));
        assertEquals("x", ((Maybe<?>) toMaybe.apply(Optional.of("x"))).blockingGet());
    }
}
