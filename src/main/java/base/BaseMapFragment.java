package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import map.HeatmapLayer;

import mapcallbacks.MapReadyCallback;

import mapview.MapOverlay;

import markers.MarkerInfo;

/**
 * The map of a screen. No map library is linked here, so the map itself is a plain stand-in: an
 * empty frame, which counts as ready once the fragment's view exists. Work asked for before that
 * waits, in order, and runs when the view is made. Its layers hold what they show: the heatmap's
 * points (its overlay a plain view over the frame), whether the traffic shows, and the other
 * drivers at their positions.
 */
public class BaseMapFragment extends Fragment {

    /**
     * The map's view while the fragment has one, null otherwise.
     */
    public View mapView;

    /**
     * The image that the screen gives the map to show over it, such as the driver's avatar.
     */
    public ImageView imageView;

    public final List<MapReadyCallback> pending = new ArrayList<>();

    public final HeatmapLayer heatmap = new HeatmapLayer();
    /** Whether the map shows the traffic. */
    public boolean trafficEnabled;
    /** The other drivers on the map, each as its marker, by id. */
    public final Map<Object, MarkerInfo> drivers = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        FrameLayout map = new FrameLayout(inflater.getContext());
        View overlay = new View(inflater.getContext());
        overlay.setVisibility(View.GONE);
        map.addView(overlay);
        heatmap.overlayState = new HeatmapLayer.OverlayState();
        heatmap.overlayState.overlay = (MapOverlay) visible -> overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        return map;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        mapView = view;
        List<MapReadyCallback> waiting = new ArrayList<>(pending);
        pending.clear();
        for (MapReadyCallback callback : waiting) {
            callback.accept(this);
        }
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    /**
     * Runs the callback now when the map is ready, or else once it is.
     */
    public void doWhenReady(MapReadyCallback callback) {
        if (mapView != null) {
            callback.accept(this);
        } else {
            pending.add(callback);
        }
    }

    public void attachImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
