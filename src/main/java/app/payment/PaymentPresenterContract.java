/*
 * Marker contract with no members of its own; PaymentState.bind casts its argument to this type.
 */
package app.payment;

import app.presenter.PresenterContract;

public interface PaymentPresenterContract extends PresenterContract {
}
