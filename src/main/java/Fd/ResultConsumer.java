package Fd;

import app.captcha.RecaptchaV3Manager;

import java.util.function.BiConsumer;

/**
 * Variant 15 answers one queued action of the reCAPTCHA manager with the manager's current client
 * and error: the client once one exists, else the error.
 */
public final class ResultConsumer implements BiConsumer<Object, Object> {

    public final RecaptchaV3Manager manager;
    public final int variant;

    public ResultConsumer(RecaptchaV3Manager manager, int variant) {
        this.manager = manager;
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object action, Object unused) {
        ((BiConsumer<Object, Object>) action).accept(manager.client, manager.error);
    }
}
