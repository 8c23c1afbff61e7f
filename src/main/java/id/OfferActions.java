/*
 * Sends the driver's decline or accept for an offer and tracks the request on the shared
 * OfferManager. Both paths mark the offer in progress, send the request on the source's
 * connection, and attach a RemoveAction to run when it ends. The request becomes one shared Single
 * that is subscribed at once; the manager keeps its disposable, and the Single is stored by the
 * offer's address. The offer is then pushed to the manager's offers stream, which observeOffers
 * merges with the accepted items. On an accept, a success answer also updates the offers' cache
 * through answered.
 */
package id;

import model.Address;

import app.location.ErrorHandler;
import app.location.OfferManager;
import app.location.RemoveAction;

import sources.OfferSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate;

import entity.Offer;

import consumers.ResultConsumer;

import logging.Logger;

import hd.RequestCodes;

import app.analytics.Analytics;

import se.AcceptOfferEnvelope;
import se.AcceptOfferRequest;
import se.DeclineOfferRequest;

public final class OfferActions {
   public final Logger log = Logger.getLogger(OfferActions.class);
   public final OfferManager state;

   public OfferActions(OfferManager component) {
      this.state = component;
   }

   public final void declineOffer(entity.Offer offer) {
      OfferManager manager = this.state;
      Address address = offer.getAddress();
      // Set before sending, so the offer emitted at the end already shows the request in flight.
      offer.inProgress = true;
      OfferSource source = manager.source;
      DeclineOfferRequest request = new DeclineOfferRequest();
      request.address = address;
      Single single = source.api.connection.send(request);
      // Mode 0 selects the decline variant of the clean-up, which runs on success and on error
      // alike.
      RemoveAction onTerminate = new RemoveAction(manager, offer, address, 0);
      Observable observable = new SingleDoOnTerminate<>(single, onTerminate).toObservable();
      // Share one request between all subscribers
      ObservablePublish publish = new ObservablePublish<>(observable);
      // The first subscriber connects the publish; later ones that join while the request is in
      // flight share its single result instead of sending again.
      ObservableRefCount count = new ObservableRefCount<>(publish);
      Single shared = new ObservableSingleSingle<>(count, null);
      // Subscribing here starts the request straight away, whether or not anyone reads the stored
      // Single.
      Disposable disposable = shared.subscribe(new ResultConsumer(5), new ErrorHandler(manager, offer, 0));
      manager.disposables.add(disposable);
      // Stored by address so other code can join this in-flight decline.
      manager.activeSingles.put(address, shared);
      manager.offers.onNext(offer);
   }

   public final Single acceptOffer(entity.Offer offer) {
      int requestCode = RequestCodes.acceptOfferCode;
      Analytics.logEvent("Driver_AcceptedOffer");
      AcceptOfferRequest request = new AcceptOfferRequest();
      // Missing times are sent as -1; a scheduled offer without an arrive time gets arriveTime -1
      // and passes the check below.
      request.arriveTime = offer.getArriveTime() != null ? offer.getArriveTime().longValue() : -1L;
      request.startTime = offer.getStartTime() != null ? offer.getStartTime().longValue() : -1L;
      request.offerId = offer.outerScheme;
      // A non-bid offer always sends multiplier 1.0, whatever its own multiplier holds.
      request.multiplier = offer.bid ? offer.multiplier : 1.0;
      // An instant offer with no arrive time is only logged as a warning; the request is still
      // sent.
      if(!offer.isScheduled() && request.arriveTime == -1L) {
         IllegalStateException error = new IllegalStateException("Incorrect arriveTime on accepting instant offer.");
         log.w(error);
      }

      OfferManager manager = this.state;
      Address address = offer.getAddress();
      offer.inProgress = true;
      OfferSource source = manager.source;
      AcceptOfferEnvelope envelope = new AcceptOfferEnvelope();
      envelope.address = address;
      envelope.request = request;
      Single single = source.api.connection.send(envelope);
      // The answer is the offer's, whichever screen accepted it (its row or its own).
      single = single.doOnSuccess(answer -> answered(offer, answer));
      RemoveAction onTerminate = new RemoveAction(manager, offer, address, 1);
      Observable observable = new SingleDoOnTerminate<>(single, onTerminate).toObservable();
      // Share one request between all subscribers
      ObservablePublish publish = new ObservablePublish<>(observable);
      ObservableRefCount count = new ObservableRefCount<>(publish);
      Single shared = new ObservableSingleSingle<>(count, null);
      Disposable disposable = shared.subscribe(new ResultConsumer(6), new ErrorHandler(manager, offer, 1));
      manager.disposables.add(disposable);
      // Accepts go to pendingSingles, apart from the declines in activeSingles. The same shared
      // Single is returned, so the caller joins this request rather than starting another.
      manager.pendingSingles.put(address, shared);
      manager.offers.onNext(offer);
      return shared;
   }

   /**
    * The server answered the driver's word on the offer: an offer accepted keeps the answer (its
    * response); one refused for the driver's credit is still offered (the driver is asked to add
    * credit, OrderErrorConsumer 4); any other is no longer offered to the driver.
    * The offers' readers get the change.
    */
   public final void answered(entity.Offer offer, Object answer) {
      // An answer that is not a StatusEvent yields a null kind and falls to the removal branch.
      settings.StatusEvent.Kind kind = answer instanceof settings.StatusEvent ? ((settings.StatusEvent) answer).kind : null;
      if (kind == settings.StatusEvent.Kind.ACCEPTED) {
         offer.response = answer;
         // Publishing happens only for an address the cache already holds; an accepted answer for
         // an unknown address just keeps the response.
         if (state.syncUseCase.cache.find(offer.getAddress()) != null) {
            state.syncUseCase.cache.publish(offer.getAddress());
         }
      } else if (kind != settings.StatusEvent.Kind.CREDIT_REQUIRED) {
         state.syncUseCase.cache.remove(offer.getAddress());
      }
   }

   public final io.reactivex.rxjava3.core.Observable observeOffers() {
      OfferManager manager = this.state;
      // Emits offer objects from accept and decline alongside the use case's accepted items, in
      // whatever order they arrive.
      return io.reactivex.rxjava3.core.Observable.merge(manager.syncUseCase.acceptedSubject, manager.offers);
   }
}
