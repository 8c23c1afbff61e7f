/*
 * Marker type that extends AnimatedTransitionView and adds no members.
 */
package receivers;

import app.data.action.AnimatedTransitionView;

public interface ReceiverScreen extends AnimatedTransitionView {
}
