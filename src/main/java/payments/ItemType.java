/*
 * Kinds of payment item; PayGateItem passes PAY_GATE to PaymentItem.
 */
package payments;

public enum ItemType {
    PAY_GATE
}
