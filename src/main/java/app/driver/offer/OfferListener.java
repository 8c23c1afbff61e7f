/*
 * Groups transition, navigation and alert view roles for offer screen hosts.
 */
package app.driver.offer;

import alerts.AlertView;

import app.data.action.AnimatedTransitionView;

import navigation.NavigationView;

public interface OfferListener extends AnimatedTransitionView, NavigationView, AlertView {
}
