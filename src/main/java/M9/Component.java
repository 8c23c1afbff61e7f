package M9;

/**
 * A component that ProviderFactory makes afresh for each request.
 */
public final class Component {
}
