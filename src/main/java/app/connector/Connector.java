package app.connector;

import app.domain.usecase.Router;

/**
 * The router that a component hands its presenters (app.driver.OrderPresenter takes it as its
 * Router): the one that the app's feature component opens the screens with.
 */
public interface Connector extends Router {
}
