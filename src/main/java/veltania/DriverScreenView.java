package veltania;

import app.data.action.AnimatedTransitionView;

import app.screens.ScreenContract;

import presenters.ViewContract;

import app.child.ChildPage;

/**
 * Joins three contracts into one screen type, which shows the pages put in it.
 */
public interface DriverScreenView
extends AnimatedTransitionView,
ScreenContract,
ViewContract {
    /** Shows the page inside the screen. */
    void attach(ChildPage page);
}
