/*
 * Builds a vertical row in code, without a layout file. A horizontal progress bar, a status text
 * item and a caption are stacked top to bottom in the order they are added.
 */
package views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import binding.BoundView;

import progress.ProgressValue;

import status.StatusTextItem;

/**
 * A row that shows a progress bar, its status and a caption.
 */
public final class ProgressRowView extends LinearLayout implements BoundView {
    public final Bar progressItem;
    public final StatusTextItem statusItem;
    public final TextView captionText;

    public ProgressRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        progressItem = new Bar(context);
        statusItem = new StatusTextItem(context);
        captionText = new TextView(context);
        addView(progressItem);
        addView(statusItem);
        addView(captionText);
    }

    /** A horizontal bar that shows a ProgressValue. */
    public static final class Bar extends ProgressBar {
        public Bar(Context context) {
            // The horizontal style attribute is passed as defStyleAttr; without it the ProgressBar
            // draws the default indeterminate spinner instead of a bar.
            super(context, null, android.R.attr.progressBarStyleHorizontal);
        }

        /**
         * Sets max before progress so done is measured against the new total; for example, total 4
         * and done 3 fills three quarters. ProgressBar clamps progress to max, so a done value
         * above total shows a full bar.
         */
        public void setProgress(ProgressValue value) {
            setMax(value.total);
            setProgress(value.done);
        }
    }
}
