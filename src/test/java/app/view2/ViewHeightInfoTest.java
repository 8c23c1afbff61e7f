package app.view2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHeightInfoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static int measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    private static int heightOf(View view) {
        ViewHeightInfo info = new ViewHeightInfo();
        info.view = view;
        return info.getContentHeight();
    }

    @Test
    public void aScrollViewCountsItsContentAndPaddingNotItsOwnHeight() {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 16, 0, 16);
        View content = new View(context);
        content.setMinimumHeight(900);
        scrollView.addView(content);
        measure(scrollView);

        assertEquals(932, heightOf(scrollView));
    }

    @Test
    public void anyOtherViewCountsItsMeasuredHeightUnlessItIsGone() {
        FrameLayout view = new FrameLayout(context);
        view.setMinimumHeight(120);
        measure(view);

        assertEquals(120, heightOf(view));
        view.setVisibility(View.GONE);
        assertEquals(0, heightOf(view));
    }
}
