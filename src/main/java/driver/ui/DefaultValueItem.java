/*
 * Image item that never passes null on: a missing image becomes the default icon before it reaches
 * the base class.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import android.app.Activity;

import f8.NullableValue;
import common.DefaultIconResource;
import items.ProgressValueItemBase;

public final class DefaultValueItem extends ProgressValueItemBase {
    @Override
    public final void setImage(NullableValue nullableValue) {
        if (nullableValue == null) {
            nullableValue = new DefaultIconResource(R.drawable.ic_default_image);
        }
        super.setImage(nullableValue);
    }

    @Override
    public final void setValue(Object value) {
        // A value that is neither a NullableValue nor null throws ClassCastException here.
        setImage((NullableValue) value);
    }

    public DefaultValueItem(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
