package status;

import app.flow.PageFlow;
import app.presenter.DispatchingCallback;

import io.reactivex.rxjava3.core.Maybe;

import model.WalletBalance;

import navigation.TopUpNavigator;

import repository.TopUpRepository;

import result.TopUpResult;

import ub.ScreenContext;

/**
 * The top-up's status on its screen (TopUpStatusActivity), as the top-up server answered it: done
 * (the navigator tells it), failed, or waiting for the driver to confirm the fee that the state
 * keeps (app.presenter.DispatchingCallback 22), with the amount. Each change is sent to the screen
 * as the flow itself. The screen's button confirms the fee, and the flow closes with the server's
 * next answer; else, and on back, it closes the screen.
 */
public final class TopUpStatusFlow extends PageFlow {
    public final TopUpRepository topUps;
    public final TopUpResult outcome;
    public final WalletBalance amount;
    public final TopUpNavigator navigator = new TopUpNavigator();
    public final TopUpState state = new TopUpState();
    /** Where the top-up stands while it is not done; null once done. */
    public TopUpStatus status;
    /** The server's answer once the driver confirmed the fee; null until then. */
    public TopUpResult next;

    public TopUpStatusFlow(ScreenContext context, TopUpRepository topUps, TopUpResult outcome, WalletBalance amount) {
        super(context);
        this.topUps = topUps;
        this.outcome = outcome;
        this.amount = amount;
        navigator.completions.subscribe(done -> send(this));
        ((Maybe) Maybe.just(outcome)).flatMap(new DispatchingCallback(22, navigator, state)).subscribe(shown -> {
            status = (TopUpStatus) shown;
            send(this);
        });
    }

    /** The screen's button (TRUE), or back. */
    @Override
    public void onAction(Object action) {
        if (status != TopUpStatus.CONFIRM_FEE_REQUIRED || !Boolean.TRUE.equals(action)) {
            close();
            return;
        }
        topUps.confirmFee(outcome.reference).subscribe(answer -> {
            next = answer;
            close();
        }, failure -> close());
    }
}
