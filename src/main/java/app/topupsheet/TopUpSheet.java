package app.topupsheet;

import android.content.Context;

import app.listing.ListingWidget;
import app.topup.TopUpView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanviren.taxi.android.R;

/**
 * The sheet, over the current screen, where the driver picks how to top the wallet up: a list of
 * the ways to pay.
 */
public final class TopUpSheet extends BottomSheetDialog implements TopUpView {
    private final ListingWidget contentWidget;

    public TopUpSheet(Context context) {
        super(context);
        setContentView(R.layout.sheet_top_up);
        contentWidget = new ListingWidget(findViewById(R.id.top_up_sheet_methods));
    }

    public ListingWidget getContentWidget() {
        return contentWidget;
    }
}
