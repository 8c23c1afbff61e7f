package app.form;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the identity form, read from the app's string resources.
 */
public final class IdentityFormTexts {
    public final Resources resources;

    public IdentityFormTexts(Resources resources) {
        this.resources = resources;
    }

    public String invalidDocumentMessage() {
        return resources.getString(R.string.identity_invalid_document);
    }

    public String errorMessage() {
        return resources.getString(R.string.identity_error);
    }
}
