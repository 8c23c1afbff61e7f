package abtest;

/**
 * The A/B tests' encoder of the remote configuration that the app's requests carry.
 */
public final class Encoder {
    public final Source source;

    public Encoder(Source source) {
        this.source = source;
    }

    /** Where the remote values come from: a RemoteValues once fetched. */
    public static final class Source {
        public volatile Object values;
    }
}
