package network;

import dto.SendRequest;

import io.reactivex.rxjava3.core.Completable;

/**
 * The server's API: its endpoint, and the build that the app reports to it.
 */
public final class Api {

    /**
     * The running build; the app's start sets it.
     */
    public static BuildInfo buildInfo = new BuildInfo(null, null);

    public final Endpoint endpoint;

    public Api(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public interface Endpoint {
        Completable send(SendRequest request);
    }

    public static final class BuildInfo {
        public final Object buildNumber;
        public final Object version;

        public BuildInfo(Object buildNumber, Object version) {
            this.buildNumber = buildNumber;
            this.version = version;
        }
    }
}
