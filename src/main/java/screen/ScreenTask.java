package screen;

import app.presenter.DriverOnTheWayController;

import java.util.LinkedList;

import maps.Bounds;

/** Kind 4: once the on-the-way screen is set up, its map is fitted to the order's points. */
public final class ScreenTask implements Runnable {
    public final DriverOnTheWayController controller;
    public final int kind;

    public ScreenTask(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        LinkedList<Object> points = new LinkedList<>();
        controller.getRouteController().collectPoints(points);
        controller.getRouteController().showBounds(Bounds.of(points), false, true);
    }
}
