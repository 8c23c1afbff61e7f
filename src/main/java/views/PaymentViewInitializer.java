package views;

import androidx.core.content.ContextCompat;

import app.flow.Storage;
import app.icons.Icons;
import app.navigation.ScreenRouter;
import app.payment.PaymentPresenter;
import app.texts.PaymentTexts;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.schedulers.Schedulers;

import messaging.MessageSender;

/**
 * Finds one view of the payment screen, picked by variant; the variants are those of the lazy
 * fields of DriverPaymentActivity. Variant 0 is the screen's presenter (presenterLazy): the first
 * commit's payment presenter, made with the app's messages and icons, the payment's texts and the
 * main thread, under the page id that the screen was opened with.
 */
public final class PaymentViewInitializer extends Lambda<Object> implements Function0<Object> {

    public final DriverPaymentActivity activity;
    public final int variant;

    public PaymentViewInitializer(DriverPaymentActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 0) {
            return new PaymentPresenter(new Storage(new MessageSender(activity), new Icons(activity), new PaymentTexts(activity.getResources()),
                    Schedulers.from(ContextCompat.getMainExecutor(activity))), activity.getIntent().getIntExtra(ScreenRouter.PAGE_ID, -1));
        }
        return activity.findViewById(viewId());
    }

    public int viewId() {
        switch (variant) {
            case 1: return R.id.payment_label;
            case 2: return R.id.payment_list;
            case 3: return R.id.payment_card;
            case 4: return R.id.payment_row;
            case 5: return R.id.payment_footer;
            case 6: return R.id.payment_header;
            case 7: return R.id.payment_amount;
            case 8: return R.id.payment_icon;
            case 9: return R.id.payment_note;
            case 10: return R.id.payment_total;
            case 11: return R.id.payment_title;
            case 12: return R.id.payment_button;
            default: throw new IllegalArgumentException("No view of the payment screen for variant " + variant);
        }
    }
}
