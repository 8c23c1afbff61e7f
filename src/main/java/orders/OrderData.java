package orders;

import order.OrderInfo;

/**
 * The order that an order screen's presenter works on: a session's order (session.SessionEvent)
 * or an offer (entity.Offer).
 */
public interface OrderData extends OrderInfo {
}
