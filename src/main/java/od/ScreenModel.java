/*
 * Supplies the display texts of the guide, info, channel choice, send-money and restrictions
 * screens. Each getter looks up one string resource in the given Resources when called, so the
 * class keeps no state beyond that object and the views ask it for each text they show.
 */
package od;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the guide, info, channel choice and send-money screens, read from the string
 * resources.
 */
public final class ScreenModel {
    /**
     * Texts are read on every call and never cached, so the locale and configuration of this
     * Resources decide every text returned.
     */
    public final Resources resources;

    public ScreenModel(Resources resources) {
        this.resources = resources;
    }

    /**
     * The guide's overall heading; its four steps follow, each as a title getter paired with a
     * text getter.
     */
    public String guideTitle() {
        return resources.getString(R.string.guide_title);
    }

    public String guideFirstTitle() {
        return resources.getString(R.string.guide_first_title);
    }

    public String guideFirstText() {
        return resources.getString(R.string.guide_first_text);
    }

    public String guideSecondTitle() {
        return resources.getString(R.string.guide_second_title);
    }

    public String guideSecondText() {
        return resources.getString(R.string.guide_second_text);
    }

    public String guideThirdTitle() {
        return resources.getString(R.string.guide_third_title);
    }

    public String guideThirdText() {
        return resources.getString(R.string.guide_third_text);
    }

    public String guideFourthTitle() {
        return resources.getString(R.string.guide_fourth_title);
    }

    public String guideFourthText() {
        return resources.getString(R.string.guide_fourth_text);
    }

    public String infoTitle() {
        return resources.getString(R.string.info_title);
    }

    public String infoMessage() {
        return resources.getString(R.string.info_message);
    }

    public String infoHint() {
        return resources.getString(R.string.info_hint);
    }

    /**
     * The channel choice screen: a title, a message and the label of its button.
     */
    public String channelsTitle() {
        return resources.getString(R.string.channels_title);
    }

    public String channelsMessage() {
        return resources.getString(R.string.channels_message);
    }

    public String channelsButton() {
        return resources.getString(R.string.channels_button);
    }

    /**
     * The send-money screen's five texts: title, subtitle, the hint in the message field, a note
     * and the send button's label.
     */
    public String sendTitle() {
        return resources.getString(R.string.send_money_title);
    }

    public String sendSubtitle() {
        return resources.getString(R.string.send_money_subtitle);
    }

    public String sendMessageHint() {
        return resources.getString(R.string.send_money_message_hint);
    }

    public String sendNote() {
        return resources.getString(R.string.send_money_note);
    }

    public String sendButton() {
        return resources.getString(R.string.send_money_send);
    }

    /**
     * The restrictions screen has only a title and a button label.
     */
    public String restrictionsTitle() {
        return resources.getString(R.string.restrictions_title);
    }

    public String restrictionsButton() {
        return resources.getString(R.string.restrictions_button);
    }
}
