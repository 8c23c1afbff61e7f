package animation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import node.OnTheWayAnimationListener;

/**
 * The listeners that an animation tells of its progress.
 */
public final class AnimationListenerRegistry {
    public final List<OnTheWayAnimationListener> listeners = new CopyOnWriteArrayList<>();

    public boolean add(OnTheWayAnimationListener listener) {
        return listeners.add(listener);
    }
}
