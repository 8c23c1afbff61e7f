/*
 * Creates the enter-amount screen's items on demand from the activity and a view type; each
 * invoke() builds a new item for one view id.
 */
package driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;

import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnterAmountViewFactory extends Lambda implements Function0 {
    public final DriverEnterAmountActivity activity;
    public final int viewType;

    @Override
    public final Object invoke() {
        // 0 is the amount field, 1 the title, and 2 or any other value the confirm view.
        switch (this.viewType) {
            case 0:
                return new SimpleItemBase(this.activity, R.id.enter_amount_field);
            case 1:
                return new TextItemBase(this.activity, R.id.enter_amount_title);
            default:
                return new ViewItemBase(this.activity, R.id.enter_amount_confirm);
        }
    }

    public EnterAmountViewFactory(DriverEnterAmountActivity driverEnterAmountActivity, int viewType) {
        super(0);
        this.viewType = viewType;
        this.activity = driverEnterAmountActivity;
    }
}
