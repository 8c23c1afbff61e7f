package interactor;

import Z8.Repository;

import app.factory.FlowDialogs;
import app.factory.ServiceContainer;

import ba.NavigationHost;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ub.ScreenContext;

/**
 * A component as the driver's presenters open their screens with it: the feature component
 * (app.factory.FeatureComponent) is one, and the presenter factories take it as their container.
 */
public abstract class DriverInteractor extends ServiceContainer {
    /** Opens the screens that answer with a result: FeatureComponent.dialogs. */
    public final FlowDialogs requests = new FlowDialogs(this);

    protected DriverInteractor(Repository repository, ScreenContext context, NavigationHost router) {
        super(repository, context, router);
    }

    /** Opens what screen supplies, through opener; see FeatureComponent.launch. */
    public abstract Completable execute(Object presenter, Supplier screen, Consumer opener);
}
