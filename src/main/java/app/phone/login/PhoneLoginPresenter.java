package app.phone.login;

import app.screenevents.PhoneLoginEvent;

import common.PhoneRegion;

import io.reactivex.rxjava3.subjects.PublishSubject;

import util.OfferEvent;

/**
 * The phone login screen's presenter: the region picked, and the changes it sends its screen.
 */
public final class PhoneLoginPresenter {
    public final PublishSubject<OfferEvent> inputs = PublishSubject.create();
    public PhoneRegion currentCountry;

    /** Sends the screen a change; a null value is sent as none. */
    public void input(PhoneLoginEvent event, Object value) {
        inputs.onNext(new OfferEvent(event, value));
    }
}
