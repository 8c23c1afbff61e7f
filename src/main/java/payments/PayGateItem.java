package payments;

/**
 * A payment made through the pay gate.
 */
public class PayGateItem extends PaymentItem {

    public PayGateItem() {
        super(ItemType.PAY_GATE);
    }
}
