package base;

import registry.RegistryContext;

/**
 * Base of the screens' receiver registries: keeps the context that they are registered in.
 */
public abstract class BaseRegistry {
    public final RegistryContext context;

    public BaseRegistry(RegistryContext context) {
        this.context = context;
    }
}
