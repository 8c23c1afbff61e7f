/*
 * Supplies the labels of the menu lists' rows. Each method reads one string resource through the
 * held Resources at the moment it is called, so nothing is cached here. The only shared state is
 * that one Resources reference.
 */
package listing;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The labels of the menu lists' rows, from the string resources.
 */
public final class MenuTexts {
    /**
     * Every label lookup goes through this reference. The constructor does not check it, so a null
     * only fails, with a NullPointerException, when the first label is asked for.
     */
    public final Resources resources;

    public MenuTexts(Resources resources) {
        this.resources = resources;
    }

    /** The texts as they are now; they are read from the resources on each call. */
    public MenuTexts current() {
        // This returns the same instance, not a copy. Callers that keep the result share the one
        // Resources reference, so later calls still read the strings afresh.
        return this;
    }

    public String cardsTitle() {
        return resources.getString(R.string.menu_cards);
    }

    public String coinsTitle() {
        return resources.getString(R.string.menu_coins);
    }

    public String stripeConnectTitle() {
        return resources.getString(R.string.menu_stripe_connect);
    }

    public String historyTitle() {
        return resources.getString(R.string.menu_history);
    }

    public String userLabel() {
        return resources.getString(R.string.menu_user);
    }

    public String driverLabel() {
        return resources.getString(R.string.menu_driver);
    }

    public String attachmentsLabel() {
        return resources.getString(R.string.menu_attachments);
    }

    public String businessCardLabel() {
        return resources.getString(R.string.menu_business_card);
    }

    public String logoutLabel() {
        return resources.getString(R.string.menu_logout);
    }

    public String deleteLabel() {
        return resources.getString(R.string.menu_delete);
    }

    /**
     * From here to the end, the labels read field_ and option_ resources rather than the menu_
     * group used by the methods above.
     */
    public String removeLabel() {
        return resources.getString(R.string.field_remove);
    }

    public String editLabel() {
        return resources.getString(R.string.field_edit);
    }

    /**
     * There are exactly five option labels, first to fifth, each with its own resource and method.
     * A screen that shows more options has no label for them here.
     */
    public String firstOptionLabel() {
        return resources.getString(R.string.option_first);
    }

    public String secondOptionLabel() {
        return resources.getString(R.string.option_second);
    }

    public String thirdOptionLabel() {
        return resources.getString(R.string.option_third);
    }

    public String fourthOptionLabel() {
        return resources.getString(R.string.option_fourth);
    }

    public String fifthOptionLabel() {
        return resources.getString(R.string.option_fifth);
    }
}
