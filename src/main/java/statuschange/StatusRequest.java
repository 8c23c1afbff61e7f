package statuschange;

import app.contract.StatusAction;

import domain.ProfileKey;

import model.WalletBalance;

import orders.StatusChange;

/**
 * A request of the on-the-way screen. Made with a status: a change of the order to target, for
 * the step the driver took (action, null when none). Made with an owner: the toggle of the order's
 * addresses (active while they are collapsed).
 */
public final class StatusRequest extends StatusChange {
    public final Object target;
    public final StatusAction action;
    public final Object owner;
    public final Object order;
    public final Object store;
    public boolean active;

    public StatusRequest(ProfileKey target, StatusAction action) {
        super(target);
        this.target = target;
        this.action = action;
        this.owner = null;
        this.order = null;
        this.store = null;
    }

    /** A cancellation for the reason that the driver picked, with the fee that the driver agreed to (null for none). */
    public StatusRequest(ProfileKey target, StatusAction action, WalletBalance fee, String reason) {
        super(target, fee);
        this.target = target;
        this.action = action;
        this.owner = null;
        this.order = null;
        this.store = null;
        this.reason = reason;
    }

    public StatusRequest(Object owner, Object order, Object store) {
        super(null);
        this.target = null;
        this.action = null;
        this.owner = owner;
        this.order = order;
        this.store = store;
    }
}
