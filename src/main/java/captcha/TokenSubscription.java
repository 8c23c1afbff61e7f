package captcha;

import app.captcha.RecaptchaV3Manager;

import com.google.android.recaptcha.RecaptchaAction;

import common.RecaptchaClientAdapter;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Asks the manager's client for a token for the action. Without a client yet, the request waits
 * among the manager's pending actions for the client or its error; mode 1 first asks the manager
 * again for a client, as a failed attempt allows.
 */
public final class TokenSubscription implements SingleOnSubscribe<Object> {
    public final RecaptchaV3Manager manager;
    public final String action;
    public final int mode;

    public TokenSubscription(RecaptchaV3Manager manager, String action, int mode) {
        this.manager = manager;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        if (manager.client != null) {
            execute(emitter);
            return;
        }
        manager.pendingActions.add((client, error) -> {
            if (client != null) {
                execute(emitter);
            } else {
                emitter.onError((Throwable) error);
            }
        });
        if (mode == 1) {
            manager.requestClient(manager.siteKey);
        }
    }

    private void execute(SingleEmitter<Object> emitter) {
        ((RecaptchaClientAdapter) manager.client).getClient().executeTask(RecaptchaAction.custom(action))
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError);
    }
}
