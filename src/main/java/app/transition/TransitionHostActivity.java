package app.transition;

import android.os.Bundle;
import android.view.ViewGroup;

import base.ActivityContext;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A screen whose content sits between a top and a bottom panel; the panels are bound when first
 * read, so read them after onCreate.
 */
public class TransitionHostActivity extends ActivityContext implements TransitionHost {
    /** The container of the screen's content, set by onCreate. */
    public ViewGroup content;
    public final Lazy topPanel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewItemBase(this, R.id.transition_top_panel));
    public final Lazy bottomPanel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewItemBase(this, R.id.transition_bottom_panel));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_transition_host);
        content = findViewById(R.id.transition_content);
    }
}
