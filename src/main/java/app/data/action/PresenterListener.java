/*
 * Contract for registering and unregistering a listener against an AppGraph.
 */
package app.data.action;

import graph.AppGraph;

public interface PresenterListener {
    void addListener(AppGraph appGraph);

    void removeListener(AppGraph appGraph);
}
