// Stand-in for the taxi service's dispatch server, which is not here: it listens on this machine
// at the host and port of the "dispatch.host" and "dispatch.port" settings (system properties;
// port 0 takes any free one) and answers the app's requests from orders, offers and the driver's
// state kept in memory.
package dispatch;

import api.VerificationRequest;
import api.VerificationResponse;

import app.protocol.EnvelopeMessage;

import client.MessageClient;

import driverstatus.ConnectionStatus;
import driverstatus.ListResponse;

import feedback.ReportRequest;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import session.SessionEvent;

import model.Address;
import model.CallResponse;
import model.ConfigData;
import model.ConnectionStatusMessage;
import model.DriverProfile;
import model.InitRequest;
import model.InitResponse;
import model.RefreshRequest;
import model.RefreshResponse;
import model.ReasonList;
import model.ServerResponse;
import model.SessionQuery;
import model.SignInRequest;
import model.Transaction;

import proto.OrdersRequest;
import proto.TransactionsRequest;

import protocol.Message;
import protocol.SessionStateMessage;
import protocol.StatusRequest;

import se.AcceptOfferEnvelope;
import se.DeclineOfferRequest;

public final class DispatchServer implements Runnable {
    /** The offers not yet taken, by address, and the orders that drivers took. */
    public final Map<Address, String> offers = new ConcurrentHashMap<>();
    public final Map<Address, String> orders = new ConcurrentHashMap<>();
    /**
     * The order that each offer becomes, by the offer's address: a driver who takes the offer is
     * assigned it (an offer for a ride now, on its way to the pickup); and how each taken offer was
     * accepted.
     */
    public final Map<Address, SessionEvent> assigned = new ConcurrentHashMap<>();
    public final Map<Address, se.AcceptOfferRequest> accepted = new ConcurrentHashMap<>();
    /** The credit that taking each offer needs in the driver's wallet, in minor units, by the offer's address. */
    public final Map<Address, Long> deposits = new ConcurrentHashMap<>();
    /**
     * The orders that drivers took as the server holds them (their status, route, customer), by
     * address: each goes to the driver's app after its sign-in and again whenever it changes.
     */
    public final Map<Address, SessionEvent> trips = new ConcurrentHashMap<>();
    /** What each of the drivers' orders comes to and how it is paid, which goes with the order once it is reviewed. */
    public final Map<Address, app.checkout.PaymentSummary> paymentSummaries = new ConcurrentHashMap<>();
    /** The fee that cancelling each of the drivers' orders costs, where one does. */
    public final Map<Address, model.WalletBalance> cancellationFees = new ConcurrentHashMap<>();
    /** The messages of the orders' chats: those that drivers wrote, and their customers' (written to the driver). */
    public final List<model.ChatPayload> chats = new CopyOnWriteArrayList<>();
    /** The signed-in driver of each installation, and the token of each driver. */
    public final Map<Address, Address> users = new ConcurrentHashMap<>();
    public final Map<Address, String> tokens = new ConcurrentHashMap<>();
    /** The profile of each driver that the server knows, and the payment options of the driver's accounts. */
    public final Map<Address, DriverProfile> profiles = new ConcurrentHashMap<>();
    /** The account of each driver that the server knows (how it is reached, its address). */
    public final Map<Address, protocol.AccountInfo> accounts = new ConcurrentHashMap<>();
    /**
     * Each driver as the server knows them (the name, licence, photo and vehicle): sent as the
     * session's state after the sign-in, and kept as the driver's work profile saves it.
     */
    public final Map<Address, model.ActiveSession> drivers = new ConcurrentHashMap<>();
    /** The subscription that each driver holds (its plan, price, period, dates and payments), sent after the sign-in. */
    public final Map<Address, model.PlaceRecord> subscriptionsHeld = new ConcurrentHashMap<>();
    /** The names of the subscriptions that the drivers can take. */
    public final List<String> subscriptions = new CopyOnWriteArrayList<>();
    /** The connection of each driver signed in, which the server's own changes are pushed to. */
    private final Map<Address, ObjectOutputStream> signedIn = new ConcurrentHashMap<>();
    public final Map<Address, List<app.payment.PaymentOptions>> paymentOptions = new ConcurrentHashMap<>();
    /** The driver's wallet transactions by generation, and the driver's past jobs, the latest first. */
    public final Map<Long, List<Transaction>> transactions = new ConcurrentHashMap<>();
    public final List<SessionEvent> jobs = new CopyOnWriteArrayList<>();
    /** How many of the driver's jobs a page holds. */
    public volatile int pageSize = Integer.MAX_VALUE;
    /** The app's configuration that the init's answer carries. */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /** The reasons a ride can be reported for, and the route of each order, its points in order. */
    public final List<String> reportReasons = new CopyOnWriteArrayList<>();
    public final Map<Address, List<Object>> routes = new ConcurrentHashMap<>();
    /** The driver's preferences as last saved. */
    public volatile settings.Preferences preferences;
    /** The driver's documents by key, in order, each with the file that the driver last sent for it. */
    public final Map<String, docmodel.DocumentItem> documents = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The driver's rating of each order rated. */
    public final Map<Address, Integer> ratings = new ConcurrentHashMap<>();
    /** The money transfers that drivers sent, and the drivers whom money may be sent to. */
    public final List<se.MessageRequest> transfers = new CopyOnWriteArrayList<>();
    public final List<entity.Contact> recipients = new CopyOnWriteArrayList<>();
    /**
     * The driver's selection of the orders to get (the tariffs and the working radius), as last
     * chosen: it goes to the driver's apps after each sign-in and each change; null while none is.
     */
    public volatile model.TariffSelection selection;
    /** The link of each driver's payout account, and the card of each driver that transfers name. */
    public final Map<Address, String> payoutLinks = new ConcurrentHashMap<>();
    public final Map<Address, String> cards = new ConcurrentHashMap<>();
    /** The payments whose page a driver was sent to (a top-up's by card, its 3-D Secure page, or by an e-wallet). */
    public final java.util.Set<Address> redirects = ConcurrentHashMap.newKeySet();
    /**
     * The servers on the service's side with it, whose stand-ins the app on this machine reaches in
     * memory (from serving): the top-up server, the pay gate and the wallet server.
     */
    public final repository.TopUpApi topUps = new repository.TopUpApi();
    public final gateway.GatewayApi gate = new gateway.GatewayApi();
    public final wallets.WalletServer wallets = new wallets.WalletServer(gate, topUps);
    /** The server that this machine serves: the last one started, until it is closed; null while none is. */
    public static volatile DispatchServer serving;
    /** The driver's status, as the driver last switched it. */
    public volatile ConnectionStatus status = ConnectionStatus.OFFLINE;
    /** The driver's location as the app last posted it; null until it posts one. */
    public volatile model.ConfigSnapshot location;
    /** The heatmap of demand: the points where customers ask for rides, which the drivers' apps ask for. */
    public final List<model.ConfigSnapshot> heatmap = new CopyOnWriteArrayList<>();
    /** The other drivers near the drivers, at their positions: they go to the apps after a sign-in and as they move. */
    public final Map<Address, model.ConfigSnapshot> nearby = new ConcurrentHashMap<>();
    /** How far the server's clock is ahead of this machine's, in ms. */
    public volatile long clockOffset;
    public final ServerSocket socket;

    public DispatchServer(String host, int port) throws IOException {
        socket = new ServerSocket(port, 16, InetAddress.getByName(host));
        Thread thread = new Thread(this, "dispatch-stand-in");
        thread.setDaemon(true);
        thread.start();
        // The top-up server's end of a top-up ends its payment, where a driver was sent to the
        // payment's page; a top-up that it was paid is a transaction of the driver's wallet.
        topUps.updates.subscribe(ended -> paymentEnded(Address.of(ended.reference), ended.isCompleted ? "SUCCEEDED" : "REJECTED"));
        topUps.paid.subscribe(order -> toppedUp(order.money.value));
        // A card's payment that the pay gate takes for a top-up's source of funds is paid at once,
        // unless it waits on its 3-D Secure page (then once that ends paid, paymentEnded).
        gate.taken.subscribe(taken -> {
            if (taken.page == null) {
                paidByCard(Address.of(taken.reference));
            }
        });
        serving = this;
    }

    /** A server at the address of the settings. */
    public static DispatchServer fromSettings() throws IOException {
        String host = System.getProperty("dispatch.host");
        return new DispatchServer(host != null ? host : InetAddress.getLoopbackAddress().getHostAddress(), Integer.getInteger("dispatch.port", 0));
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client), "dispatch-stand-in-client").start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    public void close() throws IOException {
        socket.close();
        if (serving == this) {
            serving = null;
        }
    }

    private void serve(Socket client) {
        try (Socket connection = client) {
            ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(connection.getInputStream());
            try {
                receive(in, out);
            } finally {
                signedIn.values().remove(out);
            }
        } catch (IOException | ClassNotFoundException ended) {
            // The app closed the connection.
        }
    }

    /** A profile goes with the server's time when it is sent. */
    private void sendProfile(ObjectOutputStream out, DriverProfile profile) throws IOException {
        profile.serverTime = now();
        send(out, profile);
    }

    /** The server's time. */
    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private void receive(ObjectInputStream in, ObjectOutputStream out) throws IOException, ClassNotFoundException {
        while (true) {
            Object received = in.readObject();
            if (received instanceof EnvelopeMessage) {
                EnvelopeMessage request = (EnvelopeMessage) received;
                EnvelopeMessage answer = new EnvelopeMessage();
                answer.envelopeId = request.envelopeId;
                // The status that the order which a driver's change moves on had before it.
                domain.ProfileKey before = request.payload instanceof protocol.OrderRequest
                        ? statusOf(Address.of(((protocol.OrderRequest) request.payload).orderId.place)) : null;
                answer.payload = request.payload instanceof VerificationRequest ? delete(driverOf(out))
                        : request.payload instanceof protocol.AccountInfoMessage ? account(driverOf(out), (protocol.AccountInfoMessage) request.payload)
                        : request.payload instanceof SessionStateMessage ? driver(driverOf(out), (SessionStateMessage) request.payload)
                        : request.payload instanceof app.api.StripeConnectUrlRequest ? payoutLink(driverOf(out))
                        : answer(request.payload);
                send(out, answer);
                if (request.payload instanceof SignInRequest && ((ServerResponse) answer.payload).code == 0) {
                    // The driver signed in: the driver's profile, where the server holds one,
                    // and status follow.
                    signedIn.put(((SignInRequest) request.payload).userAddress, out);
                    DriverProfile profile = profiles.get(((SignInRequest) request.payload).userAddress);
                    if (profile != null) {
                        // With the payment options of the driver's accounts.
                        profile.paymentOptions = new ArrayList<>(paymentOptions.getOrDefault(((SignInRequest) request.payload).userAddress, Collections.emptyList()));
                        sendProfile(out, profile);
                        // The driver's session as the server knows it: the driver (name, licence, photo and
                        // vehicle, where it holds them) and the driver's card.
                        model.ActiveSession known = drivers.get(((SignInRequest) request.payload).userAddress);
                        model.ActiveSession session = known != null ? known.copy() : new model.ActiveSession();
                        session.driverId = ((SignInRequest) request.payload).userAddress.id;
                        session.cardId = cards.get(((SignInRequest) request.payload).userAddress);
                        SessionStateMessage state = new SessionStateMessage();
                        state.state = session;
                        send(out, state);
                        if (subscriptionsHeld.containsKey(((SignInRequest) request.payload).userAddress)) {
                            send(out, subscriptionsHeld.get(((SignInRequest) request.payload).userAddress));
                        }
                    }
                    // The driver's account, which the app takes once it has the profile.
                    protocol.AccountInfo account = accounts.get(((SignInRequest) request.payload).userAddress);
                    if (account != null) {
                        protocol.AccountInfoMessage described = new protocol.AccountInfoMessage();
                        described.info = account;
                        send(out, described);
                    }
                    ConnectionStatusMessage set = new ConnectionStatusMessage();
                    set.status = status;
                    send(out, set);
                    // The driver's selection, where the server holds one.
                    if (selection != null) {
                        send(out, selection);
                    }
                    send(out, nearby());
                    // The driver's wallet: the latest batch of its transactions, where the server
                    // holds any.
                    Long latest = transactions.isEmpty() ? null : Collections.max(transactions.keySet());
                    if (latest != null) {
                        model.TransactionsMessage wallet = new model.TransactionsMessage();
                        wallet.transactions = new ArrayList<>(transactions.get(latest));
                        send(out, wallet);
                    }
                    for (SessionEvent trip : trips.values()) {
                        send(out, update(trip));
                    }
                    // The driver's documents.
                    proto.DocumentsMessage held = new proto.DocumentsMessage();
                    synchronized (documents) {
                        held.documents = new ArrayList<>(documents.values());
                    }
                    send(out, held);
                }
                if (request.payload instanceof AcceptOfferEnvelope && assigned.containsKey(((AcceptOfferEnvelope) request.payload).address)
                        && accepted.containsKey(((AcceptOfferEnvelope) request.payload).address)) {
                    // The driver took an offer for a ride now: its order, the driver's now, follows.
                    SessionEvent order = assigned.remove(((AcceptOfferEnvelope) request.payload).address);
                    trips.put(order.info.address, order);
                    send(out, update(order));
                }
                if (request.payload instanceof protocol.OrderRequest && ((ServerResponse) answer.payload).code == 0) {
                    // The order's new status goes to the driver's apps.
                    moves(before, trips.get(Address.of(((protocol.OrderRequest) request.payload).orderId.place)));
                }
            } else if (received instanceof Message) {
                // Sent without an envelope: the app waits for no answer.
                answer((Message) received);
            }
        }
    }

    /** The driver signed in over the connection; null until one is. */
    private Address driverOf(ObjectOutputStream out) {
        for (Map.Entry<Address, ObjectOutputStream> signed : signedIn.entrySet()) {
            if (signed.getValue() == out) {
                return signed.getKey();
            }
        }
        return null;
    }

    /**
     * Sends a change that came about on the server's side (an order that its dispatcher or
     * customer changed, a message of an order's chat) to every signed-in app.
     */
    public void publish(Message message) {
        for (ObjectOutputStream out : signedIn.values()) {
            try {
                send(out, message);
            } catch (IOException closed) {
                signedIn.values().remove(out);
            }
        }
    }

    /**
     * A payment whose 3-D Secure page a driver was sent to ends on the card issuer's side (the
     * name of its status), or the top-up server's (an e-wallet's page): the server tells the
     * drivers' apps.
     */
    public void paymentEnded(Address payment, String status) {
        if (redirects.remove(payment)) {
            if ("SUCCEEDED".equals(status)) {
                paidByCard(payment);
            }
            messages.ResponseBody ended = new messages.ResponseBody();
            ended.address = payment;
            ended.body = status;
            publish(ended);
        }
    }

    /**
     * One of the orders moves on to a status on the server's side (its dispatcher, the customer's
     * payment): the server keeps it and pushes the order to the driver's apps.
     */
    public void move(Address order, domain.ProfileKey status) {
        moves(statusOf(order), trips.computeIfPresent(order, (address, trip) -> moved(trip, status, valueOf(trip, status, null))));
    }

    /** The status of the drivers' order at the address as the server holds it; null for none. */
    private domain.ProfileKey statusOf(Address order) {
        SessionEvent trip = trips.get(order);
        return trip == null ? null : trip.status;
    }

    /** The value that comes with an order's change: its payment summary once it is paid, else the reason given, else the one it had. */
    private Object valueOf(SessionEvent trip, domain.ProfileKey status, String reason) {
        Object summary = pricing.RideStatusSets.paymentStates.contains(status) ? paymentSummaries.get(trip.info.address) : null;
        return summary != null ? summary : reason != null ? reason : trip.payload;
    }

    /** The kinds of status that the server pushes, by position; the app reads an order's (9) alone. */
    public enum StatusKind { KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7, KIND_8, ORDER }

    /**
     * An order moved on from the status it had (before): it goes to the driver's apps; its new status
     * goes too where it is the order on its way (an active status, before the move or after it),
     * which the trip's page reads its status message of as its own order's. Other orders' changes
     * reach the apps as their order updates alone.
     */
    private void moves(domain.ProfileKey before, SessionEvent trip) {
        publish(update(trip));
        if (trip != null && (pricing.RideStatusSets.activeStates.contains(before) || pricing.RideStatusSets.activeStates.contains(trip.status))) {
            messages.StatusMessage status = new messages.StatusMessage();
            status.type = StatusKind.ORDER;
            status.payload = trip.status;
            publish(status);
        }
    }

    /**
     * The order as the server holds it once it moves on to the status: a copy of the one held with
     * the value that came with the change (a cancellation's reason), all else the same.
     */
    private static SessionEvent moved(SessionEvent trip, domain.ProfileKey status, Object payload) {
        SessionEvent copy = new SessionEvent(status, payload);
        copy.request = trip.request;
        copy.snapshot = trip.snapshot;
        copy.stepIndex = trip.stepIndex;
        copy.rideDetails = trip.rideDetails;
        copy.info = trip.info;
        copy.time = trip.time;
        copy.place = trip.place;
        copy.calendarNotified = trip.calendarNotified;
        copy.disposeRequest = trip.disposeRequest;
        copy.cost = trip.cost;
        copy.driverFee = trip.driverFee;
        copy.details = trip.details;
        copy.contactOptions = trip.contactOptions;
        copy.tipHolder.tip = trip.tipHolder.tip;
        copy.customer.phone = trip.customer.phone;
        copy.customer.locationOverride = trip.customer.locationOverride;
        copy.customer.data = trip.customer.data;
        copy.note = trip.note;
        copy.balance = trip.balance;
        return copy;
    }

    /** A customer writes in the order's chat: the server keeps the message and sends it to the driver's apps. */
    public void write(model.ChatPayload message) {
        chats.add(message);
        publish(message);
    }

    /** An offer of the server's: it holds the offer under its name, and pushes it to the driver's apps. */
    public void offer(entity.Offer offer, String name) {
        offers.put(offer.address, name);
        messages.OfferMessage message = new messages.OfferMessage();
        message.offer = offer;
        publish(message);
    }

    /** A driver near the drivers moves to the position (null: it goes); the apps get the drivers near. */
    public void drive(Address driver, model.ConfigSnapshot position) {
        if (position == null) {
            nearby.remove(driver);
        } else {
            nearby.put(driver, position);
        }
        publish(nearby());
    }

    private proto.DriversMessage nearby() {
        proto.DriversMessage near = new proto.DriversMessage();
        near.drivers = new java.util.HashMap<>();
        nearby.forEach((driver, position) -> near.drivers.put(driver.id, position));
        return near;
    }

    /** The driver's wallet balance: the balance after its newest transaction; none, without any. */
    private long balance() {
        Transaction newest = newest();
        return newest == null || newest.balance == null ? 0L : newest.balance;
    }

    /** The newest transaction of the driver's wallet, in its latest batch; null without any. */
    private Transaction newest() {
        Long latest = transactions.isEmpty() ? null : Collections.max(transactions.keySet());
        return latest == null ? null : transactions.get(latest).stream().max(java.util.Comparator.comparingLong(held -> held.time)).orElse(null);
    }

    /**
     * A top-up of the driver's wallet was paid (its amount in whole units, as the app's amounts
     * convert, conversion.AmountConverter): the wallet's latest batch takes it as a transaction, in
     * the wallet's currency (its transactions', else the drivers' profiles'), and the driver's apps get it.
     */
    private void toppedUp(java.math.BigDecimal paid) {
        Transaction newest = newest();
        Transaction topUp = new Transaction();
        topUp.amount = paid.movePointRight(2).longValueExact();
        topUp.balance = balance() + topUp.amount;
        topUp.currency = newest != null ? newest.currency : profiles.values().stream().map(profile -> profile.currency).findFirst().orElse(null);
        topUp.category = model.TransactionCategory.TOP_UP;
        topUp.type = model.TransactionType.CREDIT;
        topUp.time = now();
        topUp.generation = transactions.isEmpty() ? 0L : Collections.max(transactions.keySet());
        transactions.computeIfAbsent(topUp.generation, generation -> new CopyOnWriteArrayList<>()).add(topUp);
        model.TransactionsMessage wallet = new model.TransactionsMessage();
        wallet.transactions = new ArrayList<>(List.of(topUp));
        publish(wallet);
    }

    /**
     * A payment at the pay gate was paid: where it is a card's payment of a top-up's source of funds
     * (a merchant of the top-up server's), the top-up that it was accepted for tops up the wallet.
     */
    private void paidByCard(Address payment) {
        if (gate.payments.get(payment) == payments.PaymentMethodKind.BY_CARD && topUps.merchants.containsKey(new entities.MerchantId(payment.id))) {
            gate.requests.stream().filter(request -> payment.equals(request.address) && request.details.amount.signum() > 0)
                    .reduce((earlier, later) -> later).ifPresent(request -> toppedUp(request.details.amount));
        }
    }

    /** An offer is taken from the drivers (cancelled, or given to another driver): the server tells their apps. */
    public void dispose(Address address, session.OfferDisposal disposal) {
        offers.remove(address);
        assigned.remove(address);
        entity.Offer taken = new entity.Offer();
        taken.address = address;
        taken.disposal = disposal;
        messages.OfferMessage message = new messages.OfferMessage();
        message.offer = taken;
        publish(message);
    }

    /** An offer, which becomes the order once a driver takes it. */
    public void offer(entity.Offer offer, SessionEvent order) {
        assigned.put(offer.address, order);
        offer(offer, order.info.address.id);
    }

    private static model.OrderUpdate update(SessionEvent trip) {
        model.OrderUpdate update = new model.OrderUpdate();
        update.order = trip;
        return update;
    }

    private static void send(ObjectOutputStream out, Object message) throws IOException {
        synchronized (out) {
            out.writeObject(message);
            out.flush();
            out.reset();
        }
    }

    /** The answer to one request; null when the request has none. */
    public Message answer(Message request) {
        if (request instanceof InitRequest) {
            InitResponse response = new InitResponse();
            response.address = users.get(((InitRequest) request).installationId);
            response.payload = new ConfigData(new LinkedHashMap<>(config));
            return response;
        }
        if (request instanceof SignInRequest) {
            SignInRequest signIn = (SignInRequest) request;
            ServerResponse response = new ServerResponse();
            if (signIn.userAddress == null) {
                response.code = 4;
                return response;
            }
            if (Boolean.TRUE.equals(signIn.reset) || !tokens.containsKey(signIn.userAddress)) {
                tokens.put(signIn.userAddress, UUID.randomUUID().toString());
            }
            if (signIn.tokenAddress != null) {
                users.put(signIn.tokenAddress, signIn.userAddress);
            }
            response.token = tokens.get(signIn.userAddress);
            return response;
        }
        if (request instanceof app.protocol.PingRequest) {
            // The app's ping, answered with the server's time.
            app.protocol.PongMessage pong = new app.protocol.PongMessage();
            pong.pingSentAt = ((app.protocol.PingRequest) request).sentAt;
            pong.serverTime = now();
            return pong;
        }
        if (request instanceof RefreshRequest) {
            // The data of a driver that the server knows: the driver's id; none for anyone else.
            Address user = ((RefreshRequest) request).address;
            return new RefreshResponse(users.containsValue(user) ? user.id : null);
        }
        if (request instanceof app.billing.SubscriptionsRequest) {
            return new app.data.SubscriptionList(new ArrayList<>(subscriptions));
        }
        if (request instanceof DeclineOfferRequest) {
            return result(offers.remove(((DeclineOfferRequest) request).address) != null);
        }
        if (request instanceof AcceptOfferEnvelope) {
            AcceptOfferEnvelope accept = (AcceptOfferEnvelope) request;
            if (deposits.getOrDefault(accept.address, 0L) > balance()) {
                // The driver's wallet holds less than the offer needs: it stays offered.
                return new settings.StatusEvent(settings.StatusEvent.Kind.CREDIT_REQUIRED);
            }
            String offer = offers.remove(accept.address);
            if (offer != null) {
                orders.put(accept.address, offer);
                accepted.put(accept.address, accept.request);
                // A bid takes the order at the fare times the bid.
                SessionEvent order = assigned.get(accept.address);
                if (order != null && order.cost != null && accept.request.multiplier > 1.0) {
                    order.cost = new model.WalletBalance(Math.round(order.cost.amount * accept.request.multiplier), order.cost.currency);
                }
            }
            // What came of it: taken, or no such offer to take.
            return new settings.StatusEvent(offer != null ? settings.StatusEvent.Kind.ACCEPTED : settings.StatusEvent.Kind.ORDER_STATUS_UPDATE_FAILED);
        }
        if (request instanceof SessionQuery) {
            // With what cancelling the order at the address costs the driver, if anything.
            return new ReasonList(new ArrayList<>(reportReasons), cancellationFees.get(((SessionQuery) request).address));
        }
        if (request instanceof ReportRequest) {
            // A driver's order reported is cancelled by its driver, and keeps the reason given (the
            // driver's own words, else the reason's text); a reason in the driver's own words is
            // taken only with words.
            ReportRequest report = (ReportRequest) request;
            boolean ownWords = model.ReportReason.CUSTOM_REASON.equals(report.reason);
            if (ownWords && (report.comment == null || report.comment.trim().isEmpty())) {
                return result(false);
            }
            if (trips.containsKey(report.ride)) {
                moves(statusOf(report.ride), trips.computeIfPresent(report.ride, (address, trip) ->
                        moved(trip, domain.ProfileKey.CANCELLED_BY_DRIVER, ownWords ? report.comment : report.details)));
                return result(true);
            }
            return result(orders.containsKey(report.ride));
        }
        if (request instanceof TransactionsRequest) {
            return new ListResponse(transactions.get(((TransactionsRequest) request).generation));
        }
        if (request instanceof OrdersRequest) {
            // The jobs in pages of pageSize, the latest first. Cursor -1 asks for the latest
            // page; a page's cursor is its number, 0 for the oldest, so 0 tells that no older
            // page follows.
            List<SessionEvent> held = new ArrayList<>(jobs);
            long pages = Math.max(1L, (held.size() + (long) pageSize - 1) / pageSize);
            long cursor = ((OrdersRequest) request).cursor;
            long number = cursor < 0 ? pages - 1 : Math.min(cursor, pages - 1);
            long from = Math.min((pages - 1 - number) * pageSize, held.size());
            OrdersRequest.Page page = new OrdersRequest.Page();
            page.jobs = new ArrayList<>(held.subList((int) from, (int) Math.min(from + pageSize, held.size())));
            page.cursor = number;
            return page;
        }
        if (request instanceof MessageClient.PreferencesMessage) {
            preferences = ((MessageClient.PreferencesMessage) request).preferences;
            return result(true);
        }
        if (request instanceof model.RatingRequest) {
            model.RatingRequest rating = (model.RatingRequest) request;
            ratings.put(rating.order.orderId, rating.rating);
            return result(orders.containsKey(rating.order.orderId));
        }
        if (request instanceof se.MessageRequest) {
            // A transfer of a positive amount to a driver whom money may be sent to is made; any
            // other fails.
            se.MessageRequest transfer = (se.MessageRequest) request;
            boolean made = recipients.stream().anyMatch(recipient -> recipient.id.equals(transfer.recipientId))
                    && transfer.amount != null && transfer.amount.amount != null && transfer.amount.amount > 0;
            if (made) {
                transfers.add(transfer);
            }
            return new session.SignalHolder(made ? se.OperationResult.SUCCESS : se.OperationResult.FAILED);
        }
        if (request instanceof proto.DocumentUploadRequest) {
            // The file of one of the driver's documents; none for a document that the server doesn't hold.
            proto.DocumentUploadRequest upload = (proto.DocumentUploadRequest) request;
            docmodel.DocumentItem document = documents.get(upload.key);
            if (document != null) {
                document.file = upload.file;
            }
            return result(document != null);
        }
        if (request instanceof proto.RecipientsRequest) {
            // The drivers whose phone number, its digits alone, holds the one asked for.
            String wanted = ((proto.RecipientsRequest) request).phone.replaceAll("[^0-9]", "");
            proto.RecipientsRequest.Found found = new proto.RecipientsRequest.Found();
            found.recipients = new ArrayList<>();
            for (entity.Contact recipient : recipients) {
                if (!wanted.isEmpty() && recipient.phone.replaceAll("[^0-9]", "").contains(wanted)) {
                    found.recipients.add(recipient);
                }
            }
            return found;
        }
        if (request instanceof proto.RedirectRequest) {
            redirects.add(((proto.RedirectRequest) request).address);
            return result(true);
        }
        if (request instanceof StatusRequest) {
            status = ((StatusRequest) request).status;
            ConnectionStatusMessage set = new ConnectionStatusMessage();
            set.status = status;
            return set;
        }
        if (request instanceof proto.RouteRequest) {
            proto.RouteRequest.Route route = new proto.RouteRequest.Route();
            route.points = new ArrayList<>(routes.getOrDefault(((proto.RouteRequest) request).address, Collections.emptyList()));
            return route;
        }
        if (request instanceof entity.HeatmapRequest) {
            // The points held now, good for a minute.
            entity.HeatmapData demand = new entity.HeatmapData();
            demand.points = new ArrayList<>(heatmap);
            demand.expiresAt = now() + 60000L;
            return demand;
        }
        if (request instanceof model.TariffSelection) {
            selection = (model.TariffSelection) request;
            publish(selection);
            return result(true);
        }
        if (request instanceof protocol.OrderRequest) {
            // The driver moves an order of theirs on to a new status; a cancellation that costs a
            // fee is taken only with the fee agreed, and is refused with the fee otherwise.
            protocol.OrderRequest change = (protocol.OrderRequest) request;
            model.WalletBalance fee = cancellationFees.get(Address.of(change.orderId.place));
            if (fee != null && pricing.RideStatusSets.cancelledStates.contains(change.status) && change.fee == null) {
                ServerResponse refused = result(false);
                refused.fee = fee;
                return refused;
            }
            SessionEvent trip = trips.computeIfPresent(Address.of(change.orderId.place),
                    (address, held) -> moved(held, change.status, valueOf(held, change.status, change.reason)));
            return result(trip != null);
        }
        if (request instanceof model.ChatPayload) {
            // A message of an order's chat, to the order's customer.
            chats.add((model.ChatPayload) request);
            return result(true);
        }
        if (request instanceof protocol.LocationUpdate) {
            location = ((protocol.LocationUpdate) request).location;
            return null;
        }
        if (request instanceof model.CallRequest) {
            return new CallResponse();
        }
        return null;
    }

    /**
     * Deletes the profile of the driver signed in over the connection: the server forgets the
     * driver, the installations signed in as the driver and the driver's token; without a driver
     * signed in, or a profile held for the driver, there is none to delete.
     */
    public VerificationResponse delete(Address driver) {
        if (driver == null) {
            return new VerificationResponse("No driver is signed in.");
        }
        if (!profiles.containsKey(driver)) {
            return new VerificationResponse("No profile is held for the driver.");
        }
        users.values().removeIf(driver::equals);
        tokens.remove(driver);
        profiles.remove(driver);
        return new VerificationResponse(null);
    }

    /** The link of the payout account of the driver signed in over the connection. */
    public app.api.StripeConnectUrlRequest.Reply payoutLink(Address driver) {
        app.api.StripeConnectUrlRequest.Reply link = new app.api.StripeConnectUrlRequest.Reply();
        link.url = payoutLinks.get(driver);
        return link;
    }

    /** Keeps the account that the driver signed in over the connection saved, and answers with it as kept. */
    public protocol.AccountInfoMessage account(Address driver, protocol.AccountInfoMessage saved) {
        accounts.put(driver, saved.info);
        return saved;
    }

    /**
     * Keeps the work profile that the driver signed in over the connection saved, and answers with
     * it as kept; a driver whom the server holds no profile for is refused.
     */
    public Message driver(Address driver, SessionStateMessage saved) {
        if (driver == null || !profiles.containsKey(driver)) {
            return result(false);
        }
        drivers.put(driver, (model.ActiveSession) saved.state);
        return saved;
    }

    private static ServerResponse result(boolean done) {
        ServerResponse response = new ServerResponse();
        response.code = done ? 0 : 4;
        return response;
    }
}
