package app.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DialogView;
import com.lanviren.taxi.driver.R;
import core.ServiceContainer;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The dialog screen: a title, a message, the list of its items and an action button, over the
 * screen that opened it. Its views are bound when first read, so read them after onCreate.
 */
public class BaseDialogActivity extends base.BaseDialogActivity implements DialogView {
    public final Lazy items = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (RecyclerView) findViewById(R.id.dialog_items));
    public final Lazy actionButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewItemBase(this, R.id.dialog_action_button));
    public final Lazy title = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.dialog_title));
    public final Lazy message = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextItemBase(this, R.id.dialog_message));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_dialog);
    }
}
