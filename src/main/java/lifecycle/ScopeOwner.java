package lifecycle;

/**
 * What a screen's timers belong to: the model that they are shown in.
 */
public interface ScopeOwner {
}
