/*
 * Hands out helpers over one Android Resources. Each accessor builds a new object at every call,
 * so callers share nothing through it but the Resources itself.
 */
package resources;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

import app.strings.CommonStrings;

import messaging.Texts;

/**
 * The app's resources as the screens read them.
 */
public final class AppResources {
    public final Resources resources;

    public AppResources(Resources resources) {
        this.resources = resources;
    }

    public Texts texts() {
        return new Texts(resources);
    }

    public PhoneFormat phoneFormat() {
        // Reads the example number again at each call; PhoneFormat splits it into its parts on
        // blanks.
        return new PhoneFormat(resources.getString(R.string.phone_format_example));
    }

    public Dimens dimens() {
        return new Dimens(resources);
    }

    public strings.Strings strings() {
        return new strings.Strings(resources);
    }

    public CommonStrings commonStrings() {
        return new CommonStrings(resources);
    }

    /** The formats of dates in the driver's language. */
    public format.DateFormats dates() {
        return new format.DateFormats(resources);
    }

    /** Writes amounts of money. */
    public app.wallet.BalanceFormatter money() {
        // Unlike the other accessors, this helper is built without the resources.
        return new app.wallet.BalanceFormatter();
    }
}
