package maps;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

import model.ConfigSnapshot;

/**
 * What the order's map shows: the route's points, the box it fits its camera to, where its camera
 * follows the driver, and whether traffic is drawn. The map draws what these subjects hold.
 */
public final class MapLayer {
    public final BehaviorSubject<List<?>> points = BehaviorSubject.createDefault(Collections.emptyList());
    public final BehaviorSubject<Bounds> bounds = BehaviorSubject.create();
    public final BehaviorSubject<ConfigSnapshot> camera = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> traffic = BehaviorSubject.createDefault(Boolean.FALSE);
}
