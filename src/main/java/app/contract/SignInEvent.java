package app.contract;

import app.view.TypedEvent;

public final class SignInEvent extends TypedEvent<SignInAction> {

    public SignInEvent(SignInAction type, Object value) {
        super(type, value);
    }
}
