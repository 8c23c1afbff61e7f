package textutils;

import java.text.Normalizer;

/**
 * Normalises what the driver typed: composed Unicode form, no line breaks; null stays null.
 */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        return Normalizer.normalize(text, Normalizer.Form.NFC).replace('\n', ' ');
    }
}
