/*
 * Builds a display string from the captured ProfileRecord with the component's formatters and
 * computes it again on every get(): kind 0 gives the formatted place, kind 1 an address line, and
 * any other kind an amount line.
 */
package app.presentation;

import java.util.function.Supplier;

import di.AppComponent;

import formatters.PlaceFormatter;
import formatters.ValueFormatter;

import messaging.MessageSender;

import protocol.Address;
import protocol.ProfileRecord;

import requests.RequestFactory;

// Supplier capturing an AppComponent and a ProfileRecord; kind selects the value.
public final class ConfiguredSupplier implements Supplier {
    public final int kind;
    public final AppComponent component;
    public final ProfileRecord request;

    public ConfiguredSupplier(AppComponent component, ProfileRecord request, int kind) {
        this.component = component;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return component.sender.placeFormatter().format(request.place);
            // The address is passed to RequestFactory.create together with the place and value
            // formatters from the same sender, and strings().address wraps the result.
            case 1: {
                AppComponent app = component;
                Address address = request.address;
                MessageSender sender = app.sender;
                PlaceFormatter requestOpts = sender.placeFormatter();
                ValueFormatter method = sender.valueFormatter();
                return app.strings().address(RequestFactory.create(address, requestOpts, method));
            }
            // Kind 2 and any other unlisted kind format request.amount with the value formatter
            // before strings().amount wraps it.
            default: {
                AppComponent app = component;
                return app.strings().amount(app.sender.valueFormatter().format(request.amount));
            }
        }
    }
}
