package graph;

/**
 * The app's dependency graph, against which presenters register their listeners.
 */
public class AppGraph {
}
