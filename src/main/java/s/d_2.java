package s;

import android.view.View;

/**
 * Told of each view that a group adds.
 */
public interface d_2 {
    void c(View view);
}
