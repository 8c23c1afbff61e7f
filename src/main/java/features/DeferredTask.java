package features;

import app.captcha.RecaptchaV3Manager;
import app.captcha.ServiceContainer;

import captcha.TokenSubscription;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Kind 1: a token request made while the manager's client is being made; it waits for that
 * client, as the callback's request does.
 */
public final class DeferredTask implements Supplier<SingleSource<Object>> {
    public final RecaptchaV3Manager manager;
    public final String action;
    public final int kind;

    public DeferredTask(RecaptchaV3Manager manager, ServiceContainer callback, String action, int kind) {
        this.manager = manager;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> get() {
        return Single.create(new TokenSubscription(manager, action, 0));
    }
}
