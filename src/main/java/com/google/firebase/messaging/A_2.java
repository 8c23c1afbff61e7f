package com.google.firebase.messaging;

import alerts.ServerAlert;

import app.location.OfferManager;

import cache.OfferCache;

import components.ViewComponent;

import data.HeatmapService;

import driver.StateModel;

import entity.HeatmapData;

import funding.PaymentResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;
import java.util.Optional;

import logging.Logger;

import selection.SelectionConsumer;

import wallet.topup.WalletTopUpPresenter;

/**
 * The steps of several streams, chosen by kind: the offers' and favorites' reactions to the
 * session, the top-up's end, the main screen's status, statistics and heatmap, and a multiple
 * choice's listener.
 */
public final class A_2 implements Function, Predicate, java.util.function.Consumer {
    public static final Logger LOGGER = Logger.forClass(A_2.class);
    public final Object target;
    public final int kind;

    public A_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 14: {
                // A heatmap that came is kept by the service, then passed on.
                ((HeatmapService) target).cache.data = (HeatmapData) value;
                return Single.just(value);
            }
            case 15: {
                // A new connection: the offers' requests and the synced offers of the old one go.
                OfferManager manager = (OfferManager) target;
                return Completable.fromAction(() -> {
                    manager.activeSingles.clear();
                    manager.pendingSingles.clear();
                    OfferCache cache = manager.syncUseCase.cache;
                    synchronized (cache.items) {
                        cache.entries.clear();
                    }
                });
            }
            case 16: {
                ServerAlert alert = (ServerAlert) value;
                return Completable.fromAction(() -> LOGGER.warn("Server error while favorites are kept: " + alert));
            }
            case 17: {
                // The payment's result decides how the top-up ends.
                WalletTopUpPresenter presenter = (WalletTopUpPresenter) target;
                return presenter.handlePaymentResult((PaymentResult) value, presenter.paymentSelection.method);
            }
            case 18:
                return Optional.ofNullable(((ViewComponent) target).session.orderDetails);
            case 23: {
                // The switch's state model takes each status the driver is in; the result is
                // whether the driver is online.
                StateModel model = (StateModel) target;
                model.apply(value);
                return model.isOnline;
            }
            case 25:
                // The delay is over: polling starts.
                return target;
            default:
                // Kinds 24 and 26: each value as a stream of its own, replacing the one before.
                return Observable.just(value);
        }
    }

    /** Kind 13: only the statistics of the period pass. */
    @Override
    public boolean test(Object value) {
        return target.equals(value);
    }

    /** Kind 21: the items that the driver picked go to the selection consumer. */
    @Override
    public void accept(Object picked) {
        ((SelectionConsumer) target).accept((List) picked);
    }
}
