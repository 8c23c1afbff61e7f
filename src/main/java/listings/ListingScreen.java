package listings;

import android.os.Bundle;

import app.listing.ListingWidget;
import app.listing.SelectionListWidget;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A screen of lists: two that show rows, and one of which the driver picks a row.
 */
public class ListingScreen extends ActivityContext {
    public final Lazy<Object> primaryListing = LazyKt.lazy(() -> new ListingWidget(this, R.id.listing_primary));
    public final Lazy<Object> secondaryListing = LazyKt.lazy(() -> new ListingWidget(this, R.id.listing_secondary));
    public final Lazy<Object> listWidget = LazyKt.lazy(() -> new SelectionListWidget(this, R.id.listing_selection));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
    }
}
