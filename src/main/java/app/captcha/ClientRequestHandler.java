package app.captcha;

import Fd.ResultConsumer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The hooks of one reCAPTCHA client request: type 0 on subscribe, 1 on success, 2 on error. Each
 * outcome is handed to the actions queued meanwhile.
 */
public final class ClientRequestHandler implements Consumer<Object> {

    public final RecaptchaV3Manager manager;
    public final int type;

    public ClientRequestHandler(RecaptchaV3Manager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            case 0:
                // Kept at once, so that a request made before subscribe returns drops this one.
                manager.subscription = (Disposable) value;
                return;
            case 1:
                manager.client = (ChatRequest) value;
                manager.error = null;
                manager.state = 3;
                manager.logger.info("ReCaptchaV3 client initialized.");
                manager.drainPending(new ResultConsumer(manager, 15));
                return;
            default:
                Throwable error = (Throwable) value;
                manager.error = error;
                // While attempts are left, state 1 lets the next request with the same key through.
                manager.state = manager.attemptsLeft > 0 ? 1 : 4;
                manager.logger.report(error);
                manager.drainPending(new ResultConsumer(manager, 15));
        }
    }
}
