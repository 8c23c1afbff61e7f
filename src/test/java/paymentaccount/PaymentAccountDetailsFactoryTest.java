package paymentaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;

import compound.ItemGroup;

import items.ButtonItemBase;
import items.OnTheWayButtonBase;
import items.TextItemBase;
import items.ViewItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentAccountDetailsFactoryTest {

    private final PaymentAccountDetailsActivity activity = Robolectric.setupActivity(PaymentAccountDetailsActivity.class);

    private Object item(int kind) {
        return new PaymentAccountDetailsFactory(activity, kind).invoke();
    }

    @Test
    public void eachKindWrapsItsView() {
        assertTrue(activity.title.getValue() instanceof TextItemBase);
        assertEquals(2131297078, ((OnTheWayButtonBase) activity.title.getValue()).view.getId());
        assertTrue(activity.progress.getValue() instanceof ViewItemBase);
        assertEquals(2131297082, ((OnTheWayButtonBase) activity.progress.getValue()).view.getId());
        assertEquals(2131297079, ((ButtonItemBase) activity.providerButton.getValue()).view.getId());
        assertEquals(2131297080, ((ButtonItemBase) activity.accountInput.getValue()).view.getId());
        assertEquals(2131297081, ((ButtonItemBase) activity.submitButton.getValue()).view.getId());
        assertEquals(2131297081, ((ButtonItemBase) item(42)).view.getId());
    }

    @Test
    public void nameInputsComeFromTheOneGroup() {
        ViewGroup names = activity.findViewById(2131296734);
        assertSame(names.getChildAt(0), ((OnTheWayButtonBase) activity.firstNameInput.getValue()).view);
        assertSame(names.getChildAt(1), ((OnTheWayButtonBase) activity.lastNameInput.getValue()).view);
        assertSame(names.getChildAt(2), ((OnTheWayButtonBase) activity.phoneInput.getValue()).view);
        assertNotSame(item(2), item(2));
        assertSame(names, ((ItemGroup) item(2)).view);
    }
}
