package wallet.topup;

import app.flow.PageFlow;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ub.ScreenContext;

/**
 * A step of a top-up that waits for the top-up's payment at the top-up server (its reference): it
 * keeps how the server tells the top-up ended (result.TopUpResult) and closes, or closes when the
 * driver leaves it, keeping nothing.
 */
public abstract class PaymentStep extends PageFlow {
    protected final CompositeDisposable waits = new CompositeDisposable();

    protected PaymentStep(ScreenContext context, String reference) {
        super(context);
        waits.add(context.session().analyticsTracker.topUpService().topUps.ended(reference).subscribe(outcome -> {
            ended(outcome);
            waits.dispose();
            close();
        }));
    }

    /** Keeps how the top-up ended, as the step's opener reads it. */
    protected abstract void ended(Object outcome);

    /** The driver leaves the step. */
    @Override
    public void onAction(Object action) {
        waits.dispose();
        close();
    }
}
