package model;

import components.DialogComponent;

import java.util.function.Function;

/**
 * A part of a screen model that opens a dialog.
 */
public final class ServiceContainer extends DialogComponent {

    public ServiceContainer(Object owner, Function selector) {
        super(owner, selector);
    }
}
