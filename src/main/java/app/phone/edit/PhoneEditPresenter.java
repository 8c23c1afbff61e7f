package app.phone.edit;

import app.screenevents.PhoneEditEvent;

import common.PhoneRegion;

import io.reactivex.rxjava3.subjects.PublishSubject;

import util.OfferEvent;

/**
 * The phone edit screen's presenter: the region picked, and the changes it sends its screen.
 */
public final class PhoneEditPresenter {
    public final PublishSubject<OfferEvent> inputs = PublishSubject.create();
    public PhoneRegion currentCountry;

    /** Sends the screen a change; a null value is sent as none. */
    public void input(PhoneEditEvent event, Object value) {
        inputs.onNext(new OfferEvent(event, value));
    }
}
