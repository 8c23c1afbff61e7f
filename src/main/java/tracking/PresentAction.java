package tracking;

import android.app.Activity;
import android.app.AlertDialog;

import cancel.CancellationFlow;

import com.lanviren.taxi.driver.R;

import java.util.function.Consumer;

/**
 * Shows the view (an activity) the question of a cancellation flow (kind 2: whether to cancel the
 * order): yes runs onConfirm, no runs onCancel, leaving it runs the flow's onDismiss.
 */
public final class PresentAction implements Consumer<Object> {
    public final CancellationFlow flow;
    public final Runnable onConfirm;
    public final Runnable onCancel;
    public final int kind;

    public PresentAction(CancellationFlow flow, Runnable onConfirm, Runnable onCancel, int kind) {
        this.flow = flow;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        new AlertDialog.Builder((Activity) view)
                .setMessage(R.string.on_the_way_cancel_question)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.no, (dialog, which) -> onCancel.run())
                .setOnCancelListener(dialog -> flow.onDismiss.run())
                .show();
    }
}
