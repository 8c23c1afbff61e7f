/*
 * Supplies the RxJava mapping steps of the top-up flow as one Function whose mapperType, fixed at
 * construction, selects the branch apply runs on the incoming value together with the shared
 * TopUpContext. Branches 0, 1, 6 and the default start a flow for an address through the feature
 * component's runner and reduce its Maybe of Optional to the present value. Branches 3 to 5 load
 * account data for an address from three repositories, and branch 2 substitutes a zero balance for
 * an empty Optional.
 */
package wallet.topup;

import flow.AddressCall;
import app.factory.FeatureComponent;
import app.factory.MappingFunction;
import flow.MethodCall;

import flowcallbacks.FlowCallback;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import java.util.Optional;

import model.Address;
import model.WalletBalance;

import payments.PaymentMethodKind;

import repositories.AccountDetailsRepository;
import repositories.AccountRepository;
import repositories.AccountStatusRepository;

import app.presenter.TopUpContext;

import wrappers.Wrappers;

public final class TopUpMapper implements Function {
   public final int mapperType;
   public final TopUpContext topUpContext;

   public TopUpMapper(TopUpContext context, int mapperType) {
      this.mapperType = mapperType;
      this.topUpContext = context;
   }

   @Override
   public final Object apply(Object value) {
      TopUpContext context = this.topUpContext;
      switch (this.mapperType) {
         case 0: {
            Address address = (Address)value;
            FeatureComponent featureComponent = context.featureComponent;
            // Type 0 and the default differ only in the method kind, BY_MPESA here and BY_MTN
            // there; both use callback 6 and MappingFunction 19.
            MethodCall call = new MethodCall(featureComponent, address, PaymentMethodKind.BY_MPESA);
            FlowCallback callback = new FlowCallback(featureComponent, 6);
            Maybe maybe = featureComponent.runner.run(context, call, callback);
            // MaybeMapOptional emits only when MappingFunction 19 yields a present Optional and
            // otherwise completes empty; mapOptional in branches 1 and 6 behaves the same way.
            return new MaybeMapOptional<>(maybe, new MappingFunction(19));
         }
         case 1: {
            Address address = (Address)value;
            FeatureComponent featureComponent = context.featureComponent;
            // Branches 1 and 6 share this shape and differ only in the call code (2 or 3), the
            // callback (4 or 5) and the mapping (26 or 27).
            AddressCall call = new AddressCall(featureComponent, address, 2);
            FlowCallback callback = new FlowCallback(featureComponent, 4);
            return featureComponent.runner.run(context, call, callback).mapOptional(new MappingFunction(26));
         }
         case 2:
            // An empty Optional becomes a zero balance in the selection's currency, so downstream
            // receives a balance rather than nothing; for example, with no stored balance and
            // currency X the result is WalletBalance(0, X).
            return (WalletBalance)((Optional)value).orElse(new WalletBalance(Long.valueOf(0L), Wrappers.toCurrency(context.paymentSelection.currency)));
         case 3:
            // Each store's repository is cast to its concrete type; a repository of any other type
            // throws ClassCastException here.
            return ((AccountRepository)context.accountStore.repository).load((Address)value);
         case 4:
            return ((AccountStatusRepository)context.accountStatusStore.repository).load((Address)value);
         case 5:
            return ((AccountDetailsRepository)context.accountDetailsStore.repository).load((Address)value);
         case 6: {
            Address address = (Address)value;
            FeatureComponent featureComponent = context.featureComponent;
            AddressCall call = new AddressCall(featureComponent, address, 3);
            FlowCallback callback = new FlowCallback(featureComponent, 5);
            return featureComponent.runner.run(context, call, callback).mapOptional(new MappingFunction(27));
         }
         default: {
            Address address = (Address)value;
            FeatureComponent featureComponent = context.featureComponent;
            MethodCall call = new MethodCall(featureComponent, address, PaymentMethodKind.BY_MTN);
            FlowCallback callback = new FlowCallback(featureComponent, 6);
            Maybe maybe = featureComponent.runner.run(context, call, callback);
            return new MaybeMapOptional<>(maybe, new MappingFunction(19));
         }
      }
   }
}
