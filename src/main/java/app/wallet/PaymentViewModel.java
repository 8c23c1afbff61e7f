package app.wallet;

import app.api.PaymentMethod;
import app.payment.PaymentDetails;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The payment screen's model: the method paid by, and the payment's details, made from the
 * server's record by the mapper of that method.
 */
public final class PaymentViewModel {
    /** Makes a payment's details from the server's record. */
    public interface RecordMapper {
        PaymentDetails map(Object record);
    }

    public final PaymentMethod method;
    public final RecordMapper mpesaMapper;
    public final RecordMapper defaultMapper;
    public final BehaviorSubject shown = BehaviorSubject.create();
    public PaymentDetails details;

    public PaymentViewModel(PaymentMethod method, RecordMapper mpesaMapper, RecordMapper defaultMapper) {
        this.method = method;
        this.mpesaMapper = mpesaMapper;
        this.defaultMapper = defaultMapper;
    }

    /** Shows the details. */
    public void refresh() {
        shown.onNext(details);
    }
}
