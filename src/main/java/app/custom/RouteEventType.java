package app.custom;

/**
 * The kinds of RouteEvent; CombinerFactory pairs one with a value.
 */
public enum RouteEventType {
}
