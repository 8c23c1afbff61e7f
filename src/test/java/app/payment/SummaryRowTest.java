package app.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.list.ListItem;

import org.junit.Test;

public class SummaryRowTest {

    @Test
    public void rowsAreMatchedByTitleAndComparedByValue() {
        SummaryRow fare = new SummaryRow("Fare", "10.00");
        assertTrue(fare.isSameItem(new SummaryRow("Fare", "12.00")));
        assertFalse(fare.isSameItem(new SummaryRow("Tip", "10.00")));
        assertFalse(fare.hasSameContent(new SummaryRow("Fare", "12.00")));
        assertTrue(new SummaryRow("Notice", null).hasSameContent(new SummaryRow("Other", null)));
    }

    @Test
    public void otherItemsNeverMatch() {
        ListItem other = new ListItem() {
            @Override
            public boolean isSameItem(ListItem listItem) {
                return true;
            }

            @Override
            public boolean hasSameContent(ListItem listItem) {
                return true;
            }
        };
        assertFalse(new SummaryRow("Fare", "1").isSameItem(other));
        assertFalse(new SummaryRow("Fare", "1").hasSameContent(other));
    }
}
