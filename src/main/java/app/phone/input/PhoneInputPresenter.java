package app.phone.input;

import app.screenevents.PhoneInputEvent;

import common.PhoneRegion;

import io.reactivex.rxjava3.subjects.PublishSubject;

import util.OfferEvent;

/**
 * The phone input screen's presenter: the region picked, and the changes it sends its screen.
 */
public final class PhoneInputPresenter {
    public final PublishSubject<OfferEvent> inputs = PublishSubject.create();
    public PhoneRegion currentCountry;

    /** Sends the screen a change; a null value is sent as none. */
    public void input(PhoneInputEvent event, Object value) {
        inputs.onNext(new OfferEvent(event, value));
    }
}
