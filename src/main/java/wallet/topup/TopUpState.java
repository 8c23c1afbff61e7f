package wallet.topup;

/** Where a top-up stands: its result once there is one. */
public final class TopUpState {
    public Object result;
}
