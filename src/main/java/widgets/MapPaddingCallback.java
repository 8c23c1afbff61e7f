package widgets;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Gives a map, once it is ready, the padding in pixels around its content. */
public final class MapPaddingCallback implements OnMapReadyCallback {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MapPaddingCallback(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.setPadding(left, top, right, bottom);
    }
}
