package mobilemoney;

import chat.ChatEntryKey;

/**
 * The mobile-money account that a top-up is paid to: its operator's entry key and its number.
 */
public final class ValueEntryC {
    public final ChatEntryKey value;
    public final String accountNumber;

    public ValueEntryC(ChatEntryKey value, String accountNumber) {
        this.value = value;
        this.accountNumber = accountNumber;
    }
}
