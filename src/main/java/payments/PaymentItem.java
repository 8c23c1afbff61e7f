package payments;

/**
 * A payment method offered to the driver.
 */
public class PaymentItem {
    public final ItemType type;

    public PaymentItem(ItemType type) {
        this.type = type;
    }
}
