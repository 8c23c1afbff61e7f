/*
 * Base for screens that show a blocking progress dialog and load a circular image. onCreate builds
 * the dialog and wires the image loader's callback. showProgress then shows or dismisses that
 * dialog, and progress events are forwarded to the loader.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.os.Bundle;

import base.BaseDialogActivity;
import zb.ProgressDialog;
import Q7.ProgressListener;
import presenter.ProgressEvent;
import U7.ProgressArgs;
import app.bridge.MultiActionConsumer;
import ub.CircleImageLoader;
import ec.ImageShape;

public abstract class BaseProgressActivity extends BaseDialogActivity implements ProgressListener {
    public ProgressDialog progressDialog;
    /**
     * Made along with the object, before onCreate; its callback is set only in onCreate.
     */
    public final CircleImageLoader circleImageLoader = new CircleImageLoader(this, 512, 512, ImageShape.CIRCLE);

    @Override
    public final void onProgressArgs(ProgressArgs progressArgs) {
    }

    @Override
    public final void onProgressEvent(ProgressEvent progressEvent) {
        this.circleImageLoader.handleEvent(progressEvent);
    }

    @Override
    public final void showProgress(boolean show) {
        // progressDialog is assigned in onCreate, so this must not run before onCreate.
        if (show) {
            this.progressDialog.showIn(this);
        } else {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.circleImageLoader.callback = new MultiActionConsumer(this, 14);
        ProgressDialog dialog = new ProgressDialog(this);
        this.progressDialog = dialog;
        // Not cancelable, so the user cannot dismiss it; it stays up until code such as
        // showProgress(false) dismisses it.
        dialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.progress_please_wait));
    }

    /** Who waits for the image that the screen picks: set by the screen's presenter, null while none. */
    public app.child.ProgressListener imageListener;

    /** Hands the image's listener to the action; with no listener set, the action does not run. */
    public final void withListener(java.util.function.Consumer<Object> action) {
        // Read once into a local, so the null check and the call use the same reference.
        app.child.ProgressListener listener = this.imageListener;
        if (listener != null) {
            action.accept(listener);
        }
    }
}
