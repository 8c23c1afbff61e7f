package common;

import app.captcha.ChatRequest;

import com.google.android.recaptcha.RecaptchaTasksClient;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps the client that reCAPTCHA hands out into the app's client.
 */
public final class ClientMapper implements Function<Object, ChatRequest> {

    public static final ClientMapper INSTANCE = new ClientMapper();

    @Override
    public ChatRequest apply(Object tasksClient) {
        return new RecaptchaClientAdapter((RecaptchaTasksClient) tasksClient);
    }
}
