/*
 * Adds no members of its own, only extending ScreenView.
 */
package chat;

import core.ScreenView;

public interface ChatFeatureHost extends ScreenView {
}
