package registry;

/**
 * The context that a registry's receivers belong to.
 */
public class RegistryContext {
}
