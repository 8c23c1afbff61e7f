/*
 * Bundles the wallet's service, repository and navigator providers with its flow factory and the
 * app component, all fixed at construction. topUpService() and feeService() call get() on their
 * provider at each call and cast the result, so the provider decides whether the same instance
 * comes back each time.
 */
package modules;

import app.di.AppComponent;
import app.factory.FeatureComponent;
import app.wallet.payments.WalletService;

import com.google.firebase.inject.Provider;

/**
 * The wallet's part of the app: its services, repositories, navigator and flows.
 */
public final class AppModule {
    /** Makes the wallet's flows. */
    public interface Flows {
        FeatureComponent topUpFlow();
    }

    public final Provider topUpServiceProvider;
    public final Provider feeServiceProvider;
    public final Provider cardsRepositoryProvider;
    public final Provider navigatorProvider;
    public final Flows flows;
    public final AppComponent appComponent;

    public AppModule(Provider topUpServiceProvider, Provider feeServiceProvider, Provider cardsRepositoryProvider,
            Provider navigatorProvider, Flows flows, AppComponent appComponent) {
        this.topUpServiceProvider = topUpServiceProvider;
        this.feeServiceProvider = feeServiceProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.flows = flows;
        this.appComponent = appComponent;
    }

    public WalletService topUpService() {
        // The cast throws ClassCastException when the provider yields something other than a
        // WalletService.
        return (WalletService) topUpServiceProvider.get();
    }

    public WalletService feeService() {
        return (WalletService) feeServiceProvider.get();
    }
}
