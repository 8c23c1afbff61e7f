/*
 * Formats the captured timestamp on each get(). Kind 0 boxes it into a Long for the date formats'
 * timeFormat; any other kind formats it with the value formatter's formatTime and wraps the result
 * in strings().time.
 */
package app.presentation;

import di.AppComponent;

import java.util.function.Supplier;

// Supplier (lazy accessor) capturing an AppComponent + a timestamp.
public final class TimestampSupplier implements Supplier {
    public final int kind;
    public final AppComponent component;
    public final long timestamp;

    public TimestampSupplier(AppComponent component, long timestamp, int kind) {
        this.component = component;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return component.sender.dateFormats().timeFormat.format(Long.valueOf(timestamp));
            default: {
                AppComponent app = component;
                return app.strings().time(app.sender.valueFormatter().formatTime(timestamp));
            }
        }
    }
}
