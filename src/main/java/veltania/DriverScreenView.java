package veltania;

import app.data.action.AnimatedTransitionView;

import app.screens.ScreenContract;

import presenters.ViewContract;

/**
 * Joins three contracts into one screen type and adds no members of its own.
 */
public interface DriverScreenView
extends AnimatedTransitionView,
ScreenContract,
ViewContract {}
