package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import Fa.TopUpCommand;

import app.domain.usecase.RideSessionManager;
import app.graph.AppGraph;

import com.lanviren.taxi.driver.Start;

import dispatch.DispatchServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Currency;
import model.Transaction;
import model.TransactionCategory;
import model.TransactionsMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payment.TransactionItem;

import wallet.TransactionsState;

import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

@RunWith(RobolectricTestRunner.class)
public class HistoryPresenterTest {
    @ClassRule
    public static final ExternalResource SERVER = Start.SERVER;

    private final DispatchServer server = Start.server;
    private final RideSessionManager session = Sessions.connected(server, new AppGraph());
    private final HistoryPresenter wallet = new HistoryPresenter(() -> session, 1);

    private static List<Transaction> batch(long generation, TransactionCategory category) {
        Transaction transaction = new Transaction();
        transaction.generation = generation;
        transaction.time = generation * 86_400_000L;
        transaction.amount = 500L;
        transaction.currency = new Currency("EUR");
        transaction.category = category;
        return new ArrayList<>(List.of(transaction));
    }

    private void serverSends(List<Transaction> transactions) {
        TransactionsMessage message = new TransactionsMessage();
        message.transactions = transactions;
        Sessions.push(session, message);
    }

    private Map<Long, List<TransactionItem>> shown() {
        return ((TransactionsState) ((TopUpCommand) wallet.commands.getValue()).payload).groups;
    }

    @Test
    public void transactionsFromTheServerAreShownByDayWithTheirCategory() {
        serverSends(batch(3, TransactionCategory.FINE));
        wallet.onStart();

        List<TransactionItem> day = shown().values().iterator().next();
        assertEquals(payment.TransactionCategory.FINE, day.get(0).category);
        assertEquals(Long.valueOf(500L), day.get(0).amount.amount);
        assertEquals("EUR", day.get(0).amount.currency);
    }

    @Test
    public void olderPagesComeFromLocalStorageThenFromTheServer() {
        serverSends(batch(3, TransactionCategory.TOP_UP));
        serverSends(batch(4, TransactionCategory.TOP_UP));
        server.transactions.put(2L, batch(2, TransactionCategory.CORRECTION));
        wallet.onStart();

        wallet.onEvent(new TransactionsEvent(TransactionsEventType.NEXT_PAGE, null));
        assertEquals(2, shown().size());
        wallet.onEvent(new TransactionsEvent(TransactionsEventType.NEXT_PAGE, null));
        assertEquals(3, shown().size());
        assertNotNull(session.storage.getString(session.transactionHolder.storageKey(2)));
    }
}
