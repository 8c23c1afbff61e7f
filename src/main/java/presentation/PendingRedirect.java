package presentation;

import app.factory.FeatureComponent;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

import Q7.ScreenInfo;

/**
 * The 3DS step of a top-up: the page that the driver confirms the payment on, and the server's
 * completion of the redirect; it builds the step's flow (Q7.ScreenInfo). kind is the variant
 * number that the presenter passes.
 */
public final class PendingRedirect implements Supplier {
    public final FeatureComponent flow;
    public final String url;
    public final Completable completion;
    public final int kind;

    public PendingRedirect(FeatureComponent flow, String url, Completable completion, int kind) {
        this.flow = flow;
        this.url = url;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ScreenInfo(flow.context, this);
    }
}
