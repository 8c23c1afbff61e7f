package mvp;

import app.presenter.SendMessageScreen;

import app.search.SearchType;

import entity.Contact;

import interactor.DriverInteractor;

import java.util.function.Supplier;

import jd.TransferType;


/**
 * The send-money screen for a person that the phone search found (kind 3): the money goes the way
 * that the search type found them, by phone to the driver's own card, by vehicle to the linked
 * one.
 */
public final class ChatRequest implements Supplier {
    public final DriverInteractor interactor;
    public final Contact contact;
    public final SearchType searchType;
    public final int kind;

    public ChatRequest(DriverInteractor interactor, Contact contact, SearchType searchType, int kind) {
        this.interactor = interactor;
        this.contact = contact;
        this.searchType = searchType;
        this.kind = kind;
    }

    @Override
    public Object get() {
        TransferType transferType = searchType == SearchType.BY_VEHICLE_NUMBER ? TransferType.LINKED_CARD : TransferType.OWN_CARD;
        return new SendMessageScreen(interactor.context, contact, transferType);
    }
}
