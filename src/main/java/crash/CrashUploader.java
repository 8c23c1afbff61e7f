package crash;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Posts crash reports for the app's key and bundle through an HTTP client.
 */
public final class CrashUploader {

    public final String appKey;
    public final Object bundle;
    public final Client client;

    public CrashUploader(String appKey, Object bundle, Client client) {
        this.appKey = appKey;
        this.bundle = bundle;
        this.client = client;
    }

    public interface Client {
        /**
         * Posts the body and maps the response with the mapper.
         */
        Single<Object> post(String url, String body, Function<Object, Object> mapper);
    }
}
