/*
 * Marker view interface that extends BaseView and adds no members.
 */
package app.payment;

import app.list.BaseView;

public interface PaymentView extends BaseView {
}
