package app.cache;

import app.factory.FeatureComponent;

import com.google.firebase.inject.Provider;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import user.UserRepository;

/**
 * The app's core module: the sync client's stored sets, the payment options, the feature
 * component and the user repository, each from its provider, and whether the core is loading;
 * as the rating screen reads it, the holder of the app's component.
 */
public final class CachedStore extends review.ScopeHolder {
    public final Object primaryProvider;
    public final Object secondaryProvider;
    public final Object optionsSupplier;
    public final Provider features;
    public final Provider users;
    public final Object loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public CachedStore(Provider primaryProvider, Provider secondaryProvider, Provider optionsSupplier, Provider features, Provider users) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.optionsSupplier = optionsSupplier;
        this.features = features;
        this.users = users;
    }

    public FeatureComponent featureComponent() {
        return (FeatureComponent) features.get();
    }

    public UserRepository userRepository() {
        return (UserRepository) users.get();
    }

    /** Loads the core's stored set; null when none is stored. */
    public Object load() {
        return ((Provider) primaryProvider).get();
    }
}
