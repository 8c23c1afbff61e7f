package views;

import android.os.Handler;
import android.os.Looper;

import events.Screen;

/** The on-the-way screen's model: the screen, its id in the session, its state; work posts to the main thread. */
public final class DriverOnTheWayModel {
    public final Screen screen;
    public final int screenId;
    public final ViewState state = new ViewState();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DriverOnTheWayModel(Screen screen, int screenId) {
        this.screen = screen;
        this.screenId = screenId;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
