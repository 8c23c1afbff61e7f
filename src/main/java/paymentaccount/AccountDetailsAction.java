package paymentaccount;

/**
 * What the driver does on a payment account's details screen: types the holder's first name, last
 * name or phone (the text is the value), saves, or leaves.
 */
public enum AccountDetailsAction {
    FIRST_NAME_CHANGED,
    LAST_NAME_CHANGED,
    PHONE_CHANGED,
    SAVE,
    EXIT
}
