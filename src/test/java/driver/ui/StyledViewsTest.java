/*
 * Checks, under Robolectric, how the styled view helpers colour or show views found in a real
 * activity. The text holder and the colour binder each map a settings state to a theme colour. The
 * visibility row picks a text appearance per state and shows or hides its row view. The status
 * view holder fills in its text and tints the text, the icon and the background by selection. Each
 * expected colour is read from the same Theme the helpers get from the activity, so the checks
 * follow the theme rather than fixed values.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.ImageViewCompat;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsState;
import styling.Theme;

@RunWith(RobolectricTestRunner.class)
public class StyledViewsTest {
    /**
     * Built anew for each test, since JUnit makes a new test instance per method, so every test
     * gets its own activity whose content view it can replace.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Theme theme = Theme.provider.of(activity);

    /**
     * Makes a TextView with the given id the activity's whole content, so a helper built from the
     * activity and that id works on this view.
     */
    private TextView contentText(int id) {
        TextView text = new TextView(activity);
        text.setId(id);
        activity.setContentView(text);
        return text;
    }

    @Test
    public void styledTextColoursFollowTheState() {
        TextView text = contentText(R.id.status_row_text);
        StyledTextHolder holder = new StyledTextHolder(activity, R.id.status_row_text, 0);
        holder.setState(SettingsState.NORMAL);
        assertEquals(theme.palette.color(5), text.getCurrentTextColor());
        holder.setState(SettingsState.SUCCESS);
        assertEquals(theme.accent.color, text.getCurrentTextColor());
        holder.setState(SettingsState.ERROR);
        assertEquals(theme.warning.color, text.getCurrentTextColor());

        // On the same view, the binder maps states differently from the holder: success gives the
        // secondary colour and error gives the accent colour. The two helpers are therefore not
        // interchangeable.
        StyledTextColorBinder binder = new StyledTextColorBinder(activity, R.id.status_row_text, 0);
        binder.setState(SettingsState.SUCCESS);
        assertEquals(theme.secondary.color, text.getCurrentTextColor());
        binder.setState(SettingsState.ERROR);
        assertEquals(theme.accent.color, text.getCurrentTextColor());
    }

    @Test
    public void visibilityRowPicksItsAppearanceAndHidesItsRow() {
        // The status row text is put in place before the row helper is built, even though only the
        // activity and the row view are passed to it.
        contentText(R.id.status_row_text);
        View row = new FrameLayout(activity);
        ViewVisibilityRow visibilityRow = new ViewVisibilityRow(activity, row);
        assertEquals(R.style.TextAppearance_StatusRow, visibilityRow.textResFor(SettingsState.NORMAL));
        assertEquals(R.style.TextAppearance_StatusRow, visibilityRow.textResFor(SettingsState.SUCCESS));
        assertEquals(R.style.TextAppearance_StatusRow_Error, visibilityRow.textResFor(SettingsState.ERROR));
        // Hiding uses GONE rather than INVISIBLE, so the hidden row takes no space in its layout.
        visibilityRow.setVisible(false);
        assertEquals(View.GONE, row.getVisibility());
        visibilityRow.setVisible(true);
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    @Test
    public void statusViewColoursItsPartsBySelection() {
        // Builds the hierarchy parent, then status, then text and image, using the ids the holder
        // is checked against. The holder itself is given only the outer parent.
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout status = new FrameLayout(activity);
        status.setId(R.id.driver_status_view);
        TextView text = new TextView(activity);
        text.setId(R.id.driver_status_text);
        ImageView image = new ImageView(activity);
        image.setId(R.id.imageView);
        status.addView(text);
        status.addView(image);
        parent.addView(status);

        StatusViewHolder holder = new StatusViewHolder(parent);
        holder.setValue("Online");
        assertEquals("Online", text.getText().toString());
        assertEquals(theme.palette.color(5), text.getCurrentTextColor());
        // The tint is a colour state list and only its selected state is read here. The 0 default
        // would come back if the list had no selected entry.
        ColorStateList tint = ImageViewCompat.getImageTintList(image);
        assertEquals(theme.palette.color(9), tint.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        assertEquals(true, status.getBackground() instanceof StateListDrawable);
        // Selecting the status view switches the text colour from palette index 5 to index 9, the
        // same colour the icon has when selected.
        status.setSelected(true);
        assertEquals(theme.palette.color(9), text.getCurrentTextColor());
    }
}
