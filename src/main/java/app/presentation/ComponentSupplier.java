/*
 * Each get() calls strings() on the captured AppComponent and returns one string from it, chosen
 * by kind.
 */
package app.presentation;

import di.AppComponent;

import java.util.function.Supplier;

// Each instance returns a different value from the captured AppComponent.
public final class ComponentSupplier implements Supplier {

    public final int kind;
    public final AppComponent component;

    public ComponentSupplier(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Kinds 0 and 3 both return the title; any kind other than 0-4 returns the footer.
            case 0:
                return component.strings().title();
            case 1:
                return component.strings().subtitle();
            case 2:
                return component.strings().hint();
            case 3:
                return component.strings().title();
            case 4:
                return component.strings().message();
            default:
                return component.strings().footer();
        }
    }
}
