package screens;

import components.ComponentContext;

/**
 * The components of one screen; they are assigned after construction.
 */
public abstract class ScreenModel {

    public final ComponentContext context;

    public ScreenModel(ComponentContext context) {
        this.context = context;
    }
}
