package formatting;

import java.text.NumberFormat;

import messaging.DateFormats;
import messaging.Plurals;
import messaging.Texts;

/**
 * The texts and formats of the app's locale that a list's rows are written with.
 */
public interface Formatters {

    DateFormats dateFormats();

    Texts strings();

    NumberFormat numberFormat();

    Plurals stopPlurals();
}
