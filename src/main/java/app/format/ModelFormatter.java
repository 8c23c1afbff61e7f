package app.format;

import app.model.TripModel;

import formatters.ValueFormatter;

import messaging.Texts;

/**
 * Makes the texts of a trip with the app's texts and the locale's number and time formats.
 */
public final class ModelFormatter {
    public final TripModel trip;
    public final Texts strings;
    public final ValueFormatter formatter;

    public ModelFormatter(TripModel trip, Texts strings, ValueFormatter formatter) {
        this.trip = trip;
        this.strings = strings;
        this.formatter = formatter;
    }
}
