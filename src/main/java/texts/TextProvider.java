package texts;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the wallet top-up screen, read from the string resources.
 */
public final class TextProvider {
    public final Resources resources;

    public TextProvider(Resources resources) {
        this.resources = resources;
    }

    public String walletTopUpTitle() {
        return resources.getString(R.string.wallet_top_up_title);
    }

    public String walletTopUpSubtitle() {
        return resources.getString(R.string.wallet_top_up_subtitle);
    }
}
