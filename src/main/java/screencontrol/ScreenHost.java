package screencontrol;

/**
 * What hosts a screen: the host, whose delegate holds the screen's resources.
 */
public final class ScreenHost {
    public final Host host;

    public ScreenHost(Host host) {
        this.host = host;
    }

    public static final class Host {
        public final Delegate delegate;

        public Host(Delegate delegate) {
            this.delegate = delegate;
        }
    }

    /** Holds resources until released. */
    public interface Delegate {
        void release();
    }
}
