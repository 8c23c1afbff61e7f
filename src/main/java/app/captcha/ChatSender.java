package app.captcha;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import settings.AppSettings;

/**
 * Sends what waits under a key: the stored setting keeps it across starts, pending holds the keys
 * taken up and not sent yet, and each key processed goes out on processed for sending.
 */
public final class ChatSender {
    public final AppSettings settings;
    public final Map<String, Object> pending = new HashMap<>();
    public final PublishSubject<String> processed = PublishSubject.create();

    public ChatSender(AppSettings settings) {
        this.settings = settings;
    }

    public void process(String key) {
        processed.onNext(key);
    }
}
