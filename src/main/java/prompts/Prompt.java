package prompts;

/**
 * A prompt shown to the driver: for whom, what it shows, and the callback that its answer is
 * given with.
 */
public final class Prompt {
    public final Object owner;
    public final Object action;
    public final PromptCallback callback;

    public Prompt(Object owner, Object action, PromptCallback callback) {
        this.owner = owner;
        this.action = action;
        this.callback = callback;
    }
}
