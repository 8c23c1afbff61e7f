package app.bridge;

import app.errors.VerificationErrors;
import app.model.Offer;
import app.signin.SignInEvent;
import io.reactivex.rxjava3.core.Single;

/**
 * Presents the phone sign-in: asks the verification provider to verify the phone number, by SMS or,
 * in the alternative mode, by missed call, and hands each outcome to SignInErrorConsumer.
 */
public class SignInPresenter {
    /** The verification provider's name. */
    public final String provider;
    /** Sends a verification of a phone number by the given type and answers with its outcome. */
    public final VerificationSender sender;

    public Verification verification;
    public String pendingRequest;
    public boolean altMode;
    public boolean loading;

    public SignInPresenter(String provider, VerificationSender sender) {
        this.provider = provider;
        this.sender = sender;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void input(SignInEvent event, Object value) {
        // No sign-in view is in the app yet to show the event.
    }

    /**
     * Sends a verification of the phone number, by missed call in the alternative mode and by SMS
     * otherwise, and keeps the number to retry with.
     */
    public void requestVerification(String phoneNumber) {
        pendingRequest = phoneNumber;
        Verification started = new Verification(altMode ? Verification.MISSED_CALL : Verification.SMS);
        // Set before subscribing, since the provider may answer during the subscription.
        verification = started;
        started.request.add(sender.send(phoneNumber, started.type)
                .subscribe(new SignInErrorConsumer(this, 0), new SignInErrorConsumer()));
    }

    /**
     * A provider that has no alternative mode shows a failed outcome as an error with the outcome's
     * ordinal for its code.
     */
    public static void handleResult(SignInPresenter presenter, Offer result) {
        Verification verification = presenter.verification;
        if (verification != null) {
            verification.verified = false;
            verification.cancel();
        }
        presenter.setLoading(false);
        presenter.input(SignInEvent.SHOW_VERIFICATION_ERROR, new VerificationErrors(result.ordinal()));
    }

    /**
     * Sends a phone verification and answers with its outcome.
     */
    public interface VerificationSender {
        Single<Offer> send(String phoneNumber, int type);
    }
}
