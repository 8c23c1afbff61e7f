package services;

import app.wallet.payments.ConnectionTracker;

import com.google.android.gms.internal.measurement.Q1_2;

/** The services a screen takes from the session: the user's session (its b: chat.ChatComponent) and the fee tracker. */
public final class ServicesModule {
    public final Q1_2 userSession;
    public final ConnectionTracker feeCalculator;

    public ServicesModule(Q1_2 userSession, ConnectionTracker feeCalculator) {
        this.userSession = userSession;
        this.feeCalculator = feeCalculator;
    }

    public Q1_2 userSession() {
        return userSession;
    }

    public ConnectionTracker feeCalculator() {
        return feeCalculator;
    }
}
