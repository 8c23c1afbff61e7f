package tabs;

import android.view.View;

import entity.JobType;

import java.util.function.Consumer;

/**
 * The orders screen's two tabs: orders first, offers second. A tap on a tab hands its job type to
 * that tab's listener. renderer is the renderer drawing the bar, null while none is attached.
 */
public final class TabBar {
    public Consumer firstTabListener;
    public Consumer secondTabListener;
    public Object renderer;

    public TabBar(View firstTab, View secondTab) {
        firstTab.setOnClickListener(view -> {
            if (firstTabListener != null) {
                firstTabListener.accept(JobType.ORDER);
            }
        });
        secondTab.setOnClickListener(view -> {
            if (secondTabListener != null) {
                secondTabListener.accept(JobType.OFFER);
            }
        });
    }
}
