/*
 * Supplies the graph's repository on request: get first dereferences module, then returns whatever
 * the repository provider yields, so kind and graph are stored but never read here.
 */
package app.lazy;

import app.imaging.InstanceHolder;
import app.modules.ModuleHolder;

import com.google.firebase.inject.Provider;

/**
 * Kind 2: the client, which is the graph's repository.
 */
public final class LazyFactory implements Provider {
    public final ModuleHolder module;
    public final InstanceHolder graph;
    public final Provider repository;
    public final int kind;

    public LazyFactory(ModuleHolder module, InstanceHolder graph, Provider repository, int kind) {
        this.module = module;
        this.graph = graph;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Dereferencing module makes a null one throw NullPointerException before the repository
        // is asked.
        module.getClass();
        return repository.get();
    }
}
