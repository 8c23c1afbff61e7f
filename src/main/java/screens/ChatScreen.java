/*
 * Joins AnimatedView, SourceProvider and AnimatedTransitionView into one type without adding
 * members.
 */
package screens;

import app.data.action.AnimatedTransitionView;
import app.data.action.AnimatedView;

import contracts.SourceProvider;

public interface ChatScreen extends AnimatedView, SourceProvider, AnimatedTransitionView {
}
