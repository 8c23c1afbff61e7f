/*
 * Pairs a SplashAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class SplashEvent extends TypedEvent<SplashAction> {

    public SplashEvent(SplashAction type, Object value) {
        super(type, value);
    }
}
