/*
 * Checks that the transaction history pages backwards: earlier rows come first from what the
 * device kept from sign-in, then from the server. batch builds the one-transaction lists the
 * server holds or publishes. The test waits on the UI with Screens.until because the balance and
 * the history load asynchronously.
 */
package app.presenter;

import com.lanviren.taxi.driver.Screens;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest;

import java.util.ArrayList;
import java.util.List;

import model.Currency;
import model.Transaction;
import model.TransactionType;
import model.TransactionsMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * Builds a mutable one-item list whose time is that many days after the epoch and whose amount
     * and balance are generation × 100, so batch 4 reads 4.00 EUR and batch 2 reads 2.00 EUR.
     */
    private static List<Transaction> batch(long generation) {
        Transaction transaction = new Transaction();
        transaction.generation = generation;
        transaction.time = generation * 86_400_000L;
        transaction.amount = transaction.balance = generation * 100L;
        transaction.currency = new Currency("EUR");
        return new ArrayList<>(List.of(transaction));
    }

    @Test
    public void earlierTransactionsComeFromTheDeviceThenFromTheServer() throws Exception {
        // The sign-in brought batch 3, which only the device keeps now; the server holds 2, and sends 4 anew.
        Activity credit = DriverCreditInfoActivityTest.openCredit();
        Start.server.transactions.put(2L, batch(2));
        // Batch 2's is a debit: it shows below zero.
        Start.server.transactions.get(2L).get(0).type = TransactionType.DEBIT;
        // With batch 3 gone from the server, any row from it can only come from the device.
        Start.server.transactions.remove(3L);
        TransactionsMessage latest = new TransactionsMessage();
        latest.transactions = batch(4);
        // Publishing batch 4 as a live message moves the balance to 4.00 EUR, and waiting for that
        // text ensures the history tab is read after the message arrived.
        Start.server.publish(latest);
        Screens.until(() -> "4.00 EUR".equals(((TextView) credit.findViewById(R.id.credit_info_balance)).getText().toString()));
        ViewGroup rows = PaymentPresenterTest.tab(credit, "Transaction history").findViewById(R.id.transactions_list);
        // A day, its transaction and the row that asks for the earlier ones.
        assertEquals(3, rows.getChildCount());

        // The third row asks for earlier transactions; each click adds a day row and a transaction
        // row, taking the count from 3 to 5 and then to 7.
        rows.getChildAt(2).performClick();
        Screens.until(() -> rows.getChildCount() == 5);
        assertEquals("12.50 EUR ", ((TextView) rows.getChildAt(3)).getText().toString());
        rows.getChildAt(4).performClick();
        Screens.until(() -> rows.getChildCount() == 7);
        // Index 3 reads the device's 12.50 EUR after the first click and the server's debit of 200
        // as -2.00 EUR after the second; both expected texts end with a space.
        assertEquals("-2.00 EUR ", ((TextView) rows.getChildAt(3)).getText().toString());
    }
}
