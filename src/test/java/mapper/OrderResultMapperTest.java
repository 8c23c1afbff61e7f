/*
 * Checks that the order result mapper turns a paged update of transactions into an OrderResult.
 * The result keeps the page id and holds one item per transaction, in order. Wallet authorisation
 * debits become authorisation rows that carry their amount.
 */
package mapper;

import static org.junit.Assert.assertEquals;

import chat.ChatUpdate;

import java.util.Arrays;

import model.Address;
import model.Transaction;
import model.TransactionCategory;
import model.TransactionType;

import orders.OrderResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transactions.TransactionItem;
import transactions.TransactionKind;

@RunWith(RobolectricTestRunner.class)
public class OrderResultMapperTest {

    /**
     * Builds a EUR debit in the wallet authorisation category with a fixed balance of 2000. Only
     * the id and the amount differ between rows.
     */
    static Transaction held(String id, long amount) {
        Transaction transaction = new Transaction();
        transaction.address = new Address(id);
        transaction.amount = amount;
        transaction.currency = new model.Currency("EUR");
        transaction.balance = 2000L;
        transaction.category = TransactionCategory.ORDER_AUTHORIZATION_WALLET;
        transaction.type = TransactionType.DEBIT;
        return transaction;
    }

    @Test
    public void aPageOfHeldMoneyKeepsItsIdAndBecomesAuthorizationRows() {
        OrderResult page = (OrderResult) new OrderResultMapper().apply(
                new ChatUpdate("page-2", Arrays.asList(held("t1", 500), held("t2", 700))));

        assertEquals("page-2", page.id);
        assertEquals(2, page.items.size());
        // The second row is the one checked, so the test also shows that order is kept: the amount
        // 700 belongs to t2.
        TransactionItem second = (TransactionItem) page.items.get(1);
        assertEquals(TransactionKind.AUTHORIZATION, second.kind);
        assertEquals(Long.valueOf(700), second.amount.amount);
    }
}
