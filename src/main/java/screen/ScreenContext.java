package screen;

import host.PresenterHost;

/** What an offer's screen (app.driver.OfferPresenter) is built in. */
public interface ScreenContext extends PresenterHost {
}
