/*
 * Binding component that creates eight bindings for a screen, each backed by an
 * ActivityFieldFunction with its own variant from 16 to 23. State, value and list bindings are
 * built directly with this component as owner, while the four field bindings go through the
 * inherited bindField helper. All are created in the constructor and are final.
 */
package screen;

import bindings.ComponentHost;
import bindings.FieldBinding;
import bindings.ListBinding;
import bindings.StateBinding;
import bindings.ValueBinding;

import component.BindingComponent;

import presentation.ActivityFieldFunction;

public final class ScreenComponent extends BindingComponent {

    public final StateBinding stateHolder;
    public final ValueBinding screenStore;
    public final ListBinding navigator;
    public final FieldBinding sessionState;
    public final ValueBinding mainHandler;
    public final FieldBinding routeState;
    public final FieldBinding cacheState;
    public final FieldBinding eventState;

    public ScreenComponent(ComponentHost componentHost) {
        super(componentHost);
        this.stateHolder = new StateBinding(this, new ActivityFieldFunction(16));
        this.screenStore = new ValueBinding(this, new ActivityFieldFunction(17));
        this.navigator = new ListBinding(this, new ActivityFieldFunction(18));
        this.sessionState = bindField(new ActivityFieldFunction(19));
        this.mainHandler = new ValueBinding(this, new ActivityFieldFunction(20));
        this.routeState = bindField(new ActivityFieldFunction(21));
        this.cacheState = bindField(new ActivityFieldFunction(22));
        this.eventState = bindField(new ActivityFieldFunction(23));
    }
}
