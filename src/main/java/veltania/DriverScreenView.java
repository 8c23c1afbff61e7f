package veltania;

import app.data.action.AnimatedTransitionView;

import screencontracts.ScreenContract;

import viewcontracts.ViewContract;

/**
 * Joins three contracts into one screen type and adds no members of its own.
 */
public interface DriverScreenView
extends AnimatedTransitionView,
ScreenContract,
ViewContract {}
