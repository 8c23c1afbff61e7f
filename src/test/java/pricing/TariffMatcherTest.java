/*
 * Checks that a tariff matcher, in either of its kinds, accepts only a balance above zero whose
 * currency is the very Currency instance the matcher was built with.
 */
package pricing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import payments.Currency;
import payments.WalletBalance;

public class TariffMatcherTest {

    @Test
    public void matchesOnlyAPositiveBalanceInTheSameCurrencyInstance() {
        Currency eur = new Currency("EUR");
        // Kinds 0 and 1 are run through the same cases and give the same answers.
        for (int kind = 0; kind < 2; kind++) {
            TariffMatcher matcher = new TariffMatcher(eur, kind);
            assertTrue(matcher.test(new WalletBalance(1, eur)));
            assertFalse(matcher.test(new WalletBalance(0, eur)));
            // An equal currency that is another instance does not match.
            assertFalse(matcher.test(new WalletBalance(100, new Currency("EUR"))));
        }
    }
}
