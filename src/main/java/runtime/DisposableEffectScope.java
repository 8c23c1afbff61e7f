package runtime;

/**
 * The scope that an effect runs in; the effect answers with what undoes it.
 */
public final class DisposableEffectScope {
}
