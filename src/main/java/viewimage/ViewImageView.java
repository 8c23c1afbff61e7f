package viewimage;

import core.ScreenView;

/**
 * The screen that shows one image, as its presenter sees it.
 */
public interface ViewImageView extends ScreenView {
}
