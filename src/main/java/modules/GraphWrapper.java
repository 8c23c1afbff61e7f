package modules;

import graph.AppGraph;

/**
 * The app graph as a module hands it on.
 */
public final class GraphWrapper {
    public final AppGraph graph;

    public GraphWrapper(AppGraph graph) {
        this.graph = graph;
    }
}
