package app.captcha;

/**
 * The reCAPTCHA token pipeline: the state that it last reached, which a new token replaces.
 */
public final class Pipeline {
    private volatile State current;

    public Pipeline(State initial) {
        this.current = initial;
    }

    public State current() {
        return current;
    }

    public void update(State state) {
        current = state;
    }

    /**
     * One state of the pipeline: the token that it holds.
     */
    public static final class State {
        private final String token;

        public State(String token) {
            this.token = token;
        }

        public String token() {
            return token;
        }
    }
}
