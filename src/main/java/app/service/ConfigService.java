package app.service;

import app.config.RemoteConfig;
import app.model.SignInRequest;
import io.reactivex.rxjava3.core.Completable;

/**
 * Holds the remote config and sends changes to it.
 */
public class ConfigService {
    public Object config;
    public final Sender sender;

    public ConfigService(RemoteConfig config, Sender sender) {
        this.config = config;
        this.sender = sender;
    }

    /**
     * Sends the request; once the server took it, the held config carries its values.
     */
    public Completable update(SignInRequest request) {
        return sender.send(request).doOnComplete(() ->
                ((RemoteConfig) config).firstSignInCompleted = request.firstSignInCompleted);
    }

    /**
     * Sends a config change to the server.
     */
    public interface Sender {
        Completable send(SignInRequest request);
    }
}
