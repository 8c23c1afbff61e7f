/*
 * Checks that OutlineProvider kind 0 fills a view's outline with a rounded rectangle over its full
 * bounds, taking the corner radius from a dimension resource.
 */
package app.telradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutlineProviderTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void kindZeroRoundsTheViewWithTheCardCornerRadius() {
        View view = new View(context);
        // Laying the view out gives it the 200 by 80 size that the outline must cover.
        view.layout(0, 0, 200, 80);
        Outline outline = new Outline();

        new OutlineProvider(context, 0).getOutline(view, outline);

        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 200, 80), rect);
        assertEquals(context.getResources().getDimension(2131099741), outline.getRadius(), 0f);
        // The same radius, worked out by hand, is 16 density-independent pixels times the screen
        // density.
        assertEquals(16 * context.getResources().getDisplayMetrics().density, outline.getRadius(), 0.01f);
    }
}
