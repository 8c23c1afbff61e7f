package startup;

/**
 * What the crash reporter's startup works with: the pair of the app's context and the crash
 * controller.
 */
public final class StartupContext {
    public final Object pair;

    public StartupContext(Object pair) {
        this.pair = pair;
    }
}
