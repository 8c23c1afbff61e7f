package app.checkout;

/**
 * What the total amount field shows: nothing, the prompt to enter it, or the amount.
 */
public enum TotalAmountKind {
    NONE,
    PROMPT,
    AMOUNT
}
