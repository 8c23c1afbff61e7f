package localization;

/**
 * The texts that the offer screens take from the app's common ones (messaging.Texts).
 */
public interface CommonStrings {

    String confirmedLabel();
}
