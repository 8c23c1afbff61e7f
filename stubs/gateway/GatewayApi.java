// Stand-in for the pay gate's server (no server here), keeping its payments in memory. Opening a
// payment makes a new address and sends the pay gate's chat message about it (messages); a request
// about an opened payment is accepted under the payment's address, for the request's amount (a
// payment from a card whose issuer asks for 3-D Secure waits on the card's 3-D Secure page), any
// other, and one of no amount, is refused (the requests accepted are told, taken). Once a payment is
// paid (settle), the gate tells the account of its route that it was paid (settled).
package gateway;

import billing.PaymentRequest;
import billing.PaymentRoute;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.PayGateRequest;

import model.Address;

import payments.PaymentMethodKind;

public final class GatewayApi {
    public final Map<Address, PaymentMethodKind> payments = new ConcurrentHashMap<>();
    public final List<PaymentRequest> requests = new CopyOnWriteArrayList<>();
    public final PublishSubject<PayGateRequest> messages = PublishSubject.create();
    /** The account of each payment's route, by the payment's address. */
    public final Map<Address, String> routes = new ConcurrentHashMap<>();
    /** The cards (their accounts) whose issuers ask for 3-D Secure. */
    public final java.util.Set<String> secured = ConcurrentHashMap.newKeySet();
    /** The accounts whose payments were paid, as the gate tells them. */
    public final PublishSubject<String> settled = PublishSubject.create();
    /** The requests that the gate accepted, as it answered them. */
    public final PublishSubject<GatewayResponse> taken = PublishSubject.create();

    public Single<Address> open(PaymentMethodKind method, PaymentRoute route) {
        return Single.fromCallable(() -> {
            Address address = new Address(UUID.randomUUID().toString());
            payments.put(address, method);
            routes.put(address, route.account);
            PayGateRequest message = new PayGateRequest();
            message.id = address.id;
            message.kind = method.name();
            message.text = route.account;
            message.sentAt = System.currentTimeMillis();
            message.payload = "{}";
            messages.onNext(message);
            return address;
        });
    }

    public Single<GatewayResponse> send(PaymentRequest request) {
        return Single.fromCallable(() -> {
            requests.add(request);
            if (request.address == null || !payments.containsKey(request.address)) {
                return new GatewayResponse(false, null, "Unknown payment " + request.address);
            }
            if (request.details.amount == null || request.details.amount.signum() <= 0) {
                return new GatewayResponse(false, null, "Nothing to pay: " + request.details.amount);
            }
            GatewayResponse accepted = new GatewayResponse(true, request.address.id, null);
            accepted.details = request.details;
            if (request.user != null && secured.contains(request.user.id)) {
                accepted.page = "https://3ds.example/pay/" + request.address.id;
            }
            taken.onNext(accepted);
            return accepted;
        });
    }

    /** The payment at the address was paid. */
    public void settle(Address payment) {
        settled.onNext(routes.get(payment));
    }
}
