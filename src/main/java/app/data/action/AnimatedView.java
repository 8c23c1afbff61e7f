/*
 * View contract combining BaseView and ActionEvent with indexed animation lookup and a settable
 * ScreenTransition.
 */
package app.data.action;

import app.list.BaseView;

import transitions.TransitionAnimation;

import ui.ActionEvent;

public interface AnimatedView extends BaseView, ActionEvent {
    TransitionAnimation getAnimation(int i);

    void setTransition(ScreenTransition screenTransition);
}
