/*
 * Creates, on every get call, a new handler or source chosen by kind, passing it whatever the
 * wrapped provider returns at that moment. Kinds 0 to 15 build factories that take a PayloadSpec,
 * and kinds 16 to 28 build sources that take a ViewComponent. Any other kind, negative ones
 * included, yields a FallbackFactory. Nothing is cached, so two calls return two distinct
 * instances.
 */
package paygate.factories;

import com.google.firebase.inject.Provider;

import fallback.FallbackFactory;

import payload.PayloadSpec;

import payments.AccountFactory;
import payments.BalanceFactory;
import payments.CouponFactory;
import payments.InvoiceFactory;
import payments.ReceiptFactory;
import payments.RefundFactory;
import payments.TransferFactory;
import payments.WalletFactory;

import sources.DetailSource;
import sources.DraftSource;
import sources.FavoritesSource;
import sources.GeocodeModule;
import sources.HeaderSource;
import sources.ListSource;
import sources.MapSource;
import sources.OfferSource;
import sources.SearchSource;
import sources.SelectionSource;
import sources.StatusSource;
import sources.StoreSource;
import sources.SyncSource;

import components.ViewComponent;

/**
 * Creates the instance selected by {@code kind} from the wrapped provider's dependency.
 */
public final class FactoryProvider implements Provider {
    /**
     * Fixed selector for get. It must agree with what provider returns, because each branch casts
     * that value.
     */
    public final int kind;
    /**
     * Consulted anew on each get. Kinds 0 to 15 need a PayloadSpec from it, and every other kind
     * needs a ViewComponent.
     */
    public final Provider provider;

    @Override
    public final Object get() {
        // Example: kind 4 fetches a PayloadSpec and returns a new ExtendedPaymentFactory, while
        // kind 20 fetches a ViewComponent and returns a new SearchSource.
        switch (this.kind) {
            case 0:
                return new ResultFactory((PayloadSpec) this.provider.get());
            case 1:
                return new AccountPaymentFactory((PayloadSpec) this.provider.get());
            case 2:
                return new CardResultFactory((PayloadSpec) this.provider.get());
            case 3:
                return new DetailedPaymentFactory((PayloadSpec) this.provider.get());
            case 4:
                return new ExtendedPaymentFactory((PayloadSpec) this.provider.get());
            case 5:
                return new PlanPaymentFactory((PayloadSpec) this.provider.get());
            case 6:
                return new CheckoutResultFactory((PayloadSpec) this.provider.get());
            case 7:
                return new AccountFactory((PayloadSpec) this.provider.get());
            case 8:
                return new BalanceFactory((PayloadSpec) this.provider.get());
            case 9:
                return new CouponFactory((PayloadSpec) this.provider.get());
            case 10:
                return new InvoiceFactory((PayloadSpec) this.provider.get());
            case 11:
                return new ReceiptFactory((PayloadSpec) this.provider.get());
            case 12:
                return new RefundFactory((PayloadSpec) this.provider.get());
            case 13:
                return new PayloadWithOptionalPaymentFactory((PayloadSpec) this.provider.get());
            case 14:
                return new TransferFactory((PayloadSpec) this.provider.get());
            case 15:
                return new WalletFactory((PayloadSpec) this.provider.get());
            // From this kind on, the dependency is cast to ViewComponent, so a provider yielding a
            // PayloadSpec throws ClassCastException here.
            case 16:
                return new FavoritesSource((ViewComponent) this.provider.get());
            case 17:
                return new GeocodeModule((ViewComponent) this.provider.get());
            case 18:
                return new DetailSource((ViewComponent) this.provider.get());
            case 19:
                return new HeaderSource((ViewComponent) this.provider.get());
            case 20:
                return new SearchSource((ViewComponent) this.provider.get());
            case 21:
                return new SelectionSource((ViewComponent) this.provider.get());
            case 22:
                return new SyncSource((ViewComponent) this.provider.get());
            case 23:
                return new StatusSource((ViewComponent) this.provider.get());
            case 24:
                return new OfferSource((ViewComponent) this.provider.get());
            case 25:
                return new ListSource((ViewComponent) this.provider.get());
            case 26:
                return new DraftSource((ViewComponent) this.provider.get());
            case 27:
                return new StoreSource((ViewComponent) this.provider.get());
            case 28:
                return new MapSource((ViewComponent) this.provider.get());
            // Kinds above 28 or below 0 land here, so an unknown kind still returns an object
            // instead of failing.
            default:
                return new FallbackFactory((ViewComponent) this.provider.get());
        }
    }

    /**
     * Arguments come as provider then kind, the reverse of the field order.
     */
    public FactoryProvider(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }
}
