/*
 * Gives the text of each label straight from the resources handed in, with one method per label.
 * Nothing is cached, so every call reads the string again through getString.
 */
package texts;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The labels of the form screens' status line and extras dialog, and of the code input.
 */
public final class Labels {
    /**
     * Public, so a holder can also read other strings from the same resources that the label
     * methods use.
     */
    public final Resources resources;

    public Labels(Resources resources) {
        this.resources = resources;
    }

    public String statusStartedText() {
        return resources.getString(R.string.labels_status_started);
    }

    public String statusPendingText() {
        return resources.getString(R.string.labels_status_pending);
    }

    public String statusSuccessText() {
        return resources.getString(R.string.labels_status_success);
    }

    public String statusErrorText() {
        return resources.getString(R.string.labels_status_error);
    }

    public String extrasTitle() {
        return resources.getString(R.string.labels_extras_title);
    }

    public String extrasMessage() {
        return resources.getString(R.string.labels_extras_message);
    }

    public String codeHint() {
        return resources.getString(R.string.labels_code_hint);
    }
}
