package commands;

/**
 * The mobile-money account that a Flocash top-up is paid to: its operator's label and its number.
 */
public final class FlocashAccount {
    public final String label;
    public final String accountNumber;

    public FlocashAccount(String label, String accountNumber) {
        this.label = label;
        this.accountNumber = accountNumber;
    }
}
