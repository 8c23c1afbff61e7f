package td;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import java.util.function.BiFunction;

import xd.GuideItem;

/**
 * Makes the view of one list item in its list's group. Variant 8 shows a guide item: its icon,
 * title and text. Variant 13 shows a restriction's text.
 */
public final class ScreenAction implements BiFunction<ViewGroup, Object, View> {
    public final int variant;

    public ScreenAction(int variant) {
        this.variant = variant;
    }

    @Override
    public View apply(ViewGroup parent, Object item) {
        switch (variant) {
            case 8: {
                GuideItem guideItem = (GuideItem) item;
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
                ((ImageView) view.findViewById(R.id.guide_item_icon)).setImageResource(guideItem.icon.drawableId);
                ((TextView) view.findViewById(R.id.guide_item_title)).setText(guideItem.title);
                ((TextView) view.findViewById(R.id.guide_item_text)).setText(guideItem.text);
                return view;
            }
            case 13: {
                // The item is the restriction's text (Xd.MultiExtractor kind 11).
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restriction, parent, false);
                ((TextView) view.findViewById(R.id.restriction_item_title)).setText((CharSequence) item);
                return view;
            }
            default:
                throw new IllegalStateException("No item view of variant " + variant);
        }
    }
}
