/*
 * Reads the transactions screen's title and empty-list message from the given resources, looking
 * each string up again on every call.
 */
package walletstrings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the wallet's transactions screen.
 */
public final class TransactionStrings {
    public final Resources resources;

    public TransactionStrings(Resources resources) {
        this.resources = resources;
    }

    public String title() {
        return resources.getString(R.string.transactions_title);
    }

    public String emptyMessage() {
        return resources.getString(R.string.transactions_empty);
    }
}
