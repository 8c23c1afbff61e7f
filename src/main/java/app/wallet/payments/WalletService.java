/*
 * Holds untyped dependency fields and builds the wallet's RxJava payment chains from them. What
 * each field holds depends on the constructor: the twelve-argument one stores services and the
 * link builder, and the ten-argument one stores a Logger, a Set, a messaging helper, another
 * WalletService and ServiceHolders. The no-argument constructor leaves the fields null.
 * fetchByIdentifier, RequestFunction and WalletLinkFunction cast the fields as the twelve-argument
 * constructor stores them. Pix and Fawry payments charge a PaymentSource, resolve the emitted
 * address, then post a gateway request.
 */
package app.wallet.payments;

import app.captcha.Pipeline;

import channels.ChannelMatcher;

import convert.WalletConverter;

import core.AccountService;
import app.core2.ActionRouter;
import core.CardService;
import core.InvoiceService;
import core.PaymentService;
import app.core2.Registry;
import core.RefundService;
import app.core2.Resolver;
import core.SourceService;


import app.deeplink.WalletLinkBuilder;

import entries.ChatEntry;
import entries.EntryKey;

import flows.ResolveFunction;

import imaging.ImagingFunction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import logging.Logger;

import model.Address;
import model.Currency;
import model.Money;
import model.WalletBalance;

import payments.PaymentMethodKind;

import app.presenter.DispatchingCallback;

import records.RecordStore;

import repository.AccountLabels;

import services.ServiceHolder;

import settle.SettleFunction;

import sources.PaymentSource;
import sources.ReceiptRecord;
import sources.SourceQuery;

public final class WalletService {
    public Object logger;
    public Object sources;
    public Object gateway;
    public Object store;
    public Object cards;
    public Object fees;
    public Object pix;
    public Object fawry;
    public Object accounts;
    public Object tokens;
    public Object clock;
    /**
     * Scans in iteration order and returns the first ReceiptRecord whose address equals the given
     * one, so later duplicates are never reached. A null address returns empty without touching
     * the collection.
     */
    public static Optional findMatchingItem(Address address, Collection collection) {
        if (address == null) {
            return Optional.empty();
        }
        for (ReceiptRecord record : (Collection<ReceiptRecord>) collection) {
            if (address.equals(record.address)) {
                return Optional.of(record);
            }
        }
        return Optional.empty();
    }
    /**
     * Field names need not match the stored types; for example, pix holds the AccountService and
     * accounts holds the InvoiceService.
     */
    public WalletService(Registry registry, Resolver resolver, RefundService refundService, AccountLabels walletLookup, RecordStore recordStore, PaymentService paymentService, SourceService sourceService, AccountService accountService, CardService cardService, InvoiceService invoiceService, WalletLinkBuilder walletLinkBuilder, Pipeline pipeline) {
        this.logger = registry;
        this.sources = refundService;
        this.gateway = walletLookup;
        this.store = recordStore;
        this.cards = paymentService;
        this.fees = sourceService;
        this.pix = accountService;
        this.fawry = cardService;
        this.accounts = invoiceService;
        this.tokens = walletLinkBuilder;
        this.clock = pipeline;
    }
    /**
     * Leaves every field null, including repository and topUps, which no constructor here sets.
     */
    public WalletService() {
    }
    public WalletService(Set set, com.google.firebase.messaging.q_2 messagingHelper, WalletService walletService, ServiceHolder serviceRef, ServiceHolder serviceRef2, ServiceHolder serviceHolder, ServiceHolder serviceHolder2, ServiceHolder serviceBox, ServiceHolder phoneCodeInfo, ServiceHolder serviceRef3) {
        this.logger = Logger.forClass(WalletService.class);
        this.sources = set;
        this.gateway = messagingHelper;
        this.store = walletService;
        this.cards = serviceRef;
        this.fees = serviceRef2;
        this.pix = serviceHolder;
        this.fawry = serviceHolder2;
        this.accounts = serviceBox;
        this.tokens = phoneCodeInfo;
        this.clock = serviceRef3;
    }
    /**
     * Returns a Single that emits an Optional unless an error occurs. The Optional is empty when
     * the query has no source or when ActionRouter(11) yields nothing; otherwise it holds the
     * Money produced.
     */
    public Single resolveSource(SourceQuery sourceQuery, WalletBalance walletBalance, ChatEntry chatEntry) {
        // SwitchFunction(18) wraps its value with Optional.of, so a null reaching it throws
        // NullPointerException.
        // ActionRouter(11) works the fee out on the amount as Money.
        Money amount = new Money(walletBalance.amount, new Currency(walletBalance.currency));
        return Maybe.fromOptional(sourceQuery.source).flatMap(new ResolveFunction(this, chatEntry, sourceQuery, 20)).mapOptional(new ActionRouter(amount, 11)).map(new SwitchFunction(18)).defaultIfEmpty(Optional.empty());
    }
    public Single fetchByIdentifier(Address address, ChatEntry chatEntry, WalletBalance walletBalance, String identifier) {
        Address target = ((EntryKey) chatEntry.key).target;
        AccountLabels walletLookup = (AccountLabels) this.gateway;
        // A null identifier skips the lookup and starts from an empty Optional. Otherwise only the
        // chat entry's target address is looked up, as a one-element list.
        Single single = identifier == null ? Single.just(Optional.empty()) : new SingleMap<>(new SingleMap<>(walletLookup.lookup(Collections.singletonList(target)).toList(), new ChannelMatcher(target, 6)), new DispatchingCallback(18, walletLookup, identifier));
        // ImagingFunction runs first on the Optional, and SettleFunction runs second on
        // ImagingFunction's result. Both get this service and the same address, chat entry and
        // balance.
        return new SingleFlatMap<>(new SingleFlatMap<>(single, new ImagingFunction(this, address, chatEntry, walletBalance, 3)), new SettleFunction(this, address, chatEntry, walletBalance, identifier));
    }
    public Single payWithPix(Address address, PaymentSource paymentSource, WalletBalance walletBalance) {
        // requireNonNull throws at call time, before any Single exists, when the balance's account
        // yields no route.
        var paymentRoute = Objects.requireNonNull(WalletConverter.toPaymentRoute(walletBalance.account));
        // Charges by Pix, then RequestFunction(0) resolves the emitted Address with the
        // RefundService kept in sources. WalletLinkFunction(1) then posts a PixRequest with no
        // field set for the resulting PendingEntry.
        return paymentSource.charge(PaymentMethodKind.BY_PIX, paymentRoute).flatMap(new RequestFunction(this, 0)).flatMap(new WalletLinkFunction(this, address, walletBalance, 1));
    }
    public Single payWithFawry(Address address, PaymentSource paymentSource, WalletBalance walletBalance) {
        var paymentRoute = Objects.requireNonNull(WalletConverter.toPaymentRoute(walletBalance.account));
        // Same shape as payWithPix, but RequestFunction(1) resolves with the InvoiceService in
        // accounts, and WalletLinkFunction(4) sends the Pipeline's current token for the
        // FawryEntry.
        return paymentSource.charge(PaymentMethodKind.BY_FAWRY, paymentRoute).flatMap(new RequestFunction(this, 1)).flatMap(new WalletLinkFunction(this, address, walletBalance, 4));
    }
    /**
     * The wallet server's repository (repositories.WalletRepository) of a top-up service: a top-up
     * asks it for the source of funds. The component that provides top-up services sets it.
     */
    public Object repository;
    /**
     * The top-up server's repository (merchants, e-wallets and mobile money) of a top-up service:
     * the wallet top-up's pay step pays through it for the methods that no saved card pays.
     */
    public repository.TopUpRepository topUps;
}
