package adapters;

import io.reactivex.rxjava3.functions.Action;

import modules.GraphWrapper;

/**
 * Actions on the app graph; kind 22 logs the driver out.
 */
public final class GraphAdapter implements Action {
    public final GraphWrapper wrapper;
    public final int kind;

    public GraphAdapter(GraphWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                wrapper.graph.logout();
        }
    }
}
