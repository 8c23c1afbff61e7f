package screen;

import host.PresenterHost;

/** What an order's screens (OrderDetailPresenter, app.driver.OfferPresenter) are built in. */
public interface ScreenContext extends PresenterHost {
}
