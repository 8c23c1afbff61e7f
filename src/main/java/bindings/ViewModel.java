package bindings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lifecycle.ScopeOwner;

import state.DialogState;

/**
 * The model of a screen: its properties (assigned by subclasses and the host), the dialog that it
 * shows, and the listeners told of each view that is bound to it (null when it is unbound).
 */
public abstract class ViewModel implements ScopeOwner {
    public final ScreenHost host;
    public final DialogState dialogs = new DialogState();
    public final List<Consumer<Object>> listeners = new ArrayList<>();

    protected ViewModel(ScreenHost host) {
        this.host = host;
    }

    public void addListener(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void setView(Object view) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(view);
        }
    }
}
