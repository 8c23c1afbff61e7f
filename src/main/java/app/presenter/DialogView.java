package app.presenter;

import app.data.action.AnimatedTransitionView;

/**
 * The dialog screen: a title, a message, the list of its items and an action button.
 * SwitchFunction ids 19 to 22 cast it to app.dialog.BaseDialogActivity.
 */
public interface DialogView extends AnimatedTransitionView {
}
