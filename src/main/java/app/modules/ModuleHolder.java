package app.modules;

/**
 * A module of the dependency graph; it holds no state of its own.
 */
public final class ModuleHolder {
}
