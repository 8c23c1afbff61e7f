package interactor;

import app.factory.FeatureComponent;
import app.factory.FlowDialogs;
import app.factory.ServiceContainer;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens the driver's screens from a presenter through the feature component, whose context and
 * router it shares: the presenter factories (app.factory.ViewModelFactory) take it as their
 * container.
 */
public final class DriverInteractor extends ServiceContainer {
    public final FeatureComponent component;

    /** Opens the screens that answer with a result: the component's dialogs. */
    public final FlowDialogs requests;

    public DriverInteractor(FeatureComponent component) {
        super(component.repository, component.context, component.router);
        this.component = component;
        this.requests = component.dialogs;
    }

    /** Opens what screen supplies, through opener; see FeatureComponent.launch. */
    public Completable execute(Object presenter, Supplier screen, Consumer opener) {
        return component.launch(presenter, screen, opener);
    }
}
