package app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.codeinput.CodeInputWidget;
import app.domain.DocumentType;
import app.event.OfferEvent;
import app.input.InputEntry;
import app.input.InputKind;
import app.inputgroup.InputGroup;
import app.listing.ListingWidget;
import app.listing.SelectionListWidget;
import app.listitem.StyledItem;
import app.presenter.SideMenuItem;
import app.topupsheet.TopUpSheet;
import app.widget.InputWidget;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class ViewFieldSelectorTest {

    @Test
    public void identityFormKindsReadThePixScreensFields() {
        PixDetailsActivity pix = Robolectric.setupActivity(PixDetailsActivity.class);
        InputWidget number = (InputWidget) new ViewFieldSelector(1).apply(pix);
        assertEquals(R.id.pix_national_number, number.view.getId());
        assertSame(number, new ViewFieldSelector(1).apply(pix));
        SelectionListWidget types = (SelectionListWidget) new ViewFieldSelector(4).apply(pix);
        assertSame(pix.keyTypeListViewLazy.getValue(), types.view);
        assertEquals(R.id.pix_email, ((InputWidget) new ViewFieldSelector(7).apply(pix)).view.getId());
    }

    @Test
    public void screenKindsReadTheirOwnScreens() {
        IdentityCodeActivity code = Robolectric.setupActivity(IdentityCodeActivity.class);
        assertEquals(R.id.identity_code_input, ((CodeInputWidget) new ViewFieldSelector(13).apply(code)).view.getId());
        SelectTopUpMethodActivity topUp = Robolectric.setupActivity(SelectTopUpMethodActivity.class);
        assertEquals(R.id.top_up_method_list, ((ListingWidget) new ViewFieldSelector(20).apply(topUp)).view.getId());
        TopUpSheet sheet = new TopUpSheet(RuntimeEnvironment.getApplication());
        assertEquals(R.id.top_up_sheet_methods, ((ListingWidget) new ViewFieldSelector(18).apply(sheet)).view.getId());
    }

    @Test
    public void userInfoGroupKindsReadEachFieldAndUnknownKindsReadThePhone() {
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        InputGroup group = (InputGroup) info.inputGroup.getValue();
        assertSame(group.firstInput, new ViewFieldSelector(25).apply(info));
        assertSame(group.secondInput, new ViewFieldSelector(26).apply(info));
        assertSame(group.thirdInput, new ViewFieldSelector(27).apply(info));
        assertEquals(R.id.user_info_phone, ((InputWidget) new ViewFieldSelector(29).apply(info)).view.getId());
        assertEquals(R.id.user_info_phone, ((InputWidget) new ViewFieldSelector(-1).apply(info)).view.getId());
    }

    @Test
    public void valueKindsUnwrapTheirInput() {
        assertEquals(DocumentType.CNPJ, new ViewFieldSelector(8).apply(new DocumentTypeItem(DocumentType.CNPJ, true)));
        OfferEvent event = new OfferEvent(InputKind.INPUT_CURRENT_PASSWORD, PaymentMethodKind.BY_MTN);
        assertEquals(PaymentMethodKind.BY_MTN, new ViewFieldSelector(21).apply(event));
        InputEntry current = (InputEntry) new ViewFieldSelector(16).apply("secret");
        InputEntry merge = (InputEntry) new ViewFieldSelector(17).apply("secret");
        assertEquals(InputKind.INPUT_CURRENT_PASSWORD, current.kind);
        assertEquals(InputKind.INPUT_MERGE_PASSWORD, merge.kind);
        assertEquals("secret", merge.text);
        StyledItem row = new StyledItem(SideMenuItem.SETTINGS, "IC_SETTINGS", "Settings");
        assertEquals(SideMenuItem.SETTINGS, new ViewFieldSelector(22).apply(row));
        assertEquals(SideMenuItem.SETTINGS, new ViewFieldSelector(23).apply(row));
    }

    @Test(expected = ClassCastException.class)
    public void anInputOfAnotherTypeIsRefused() {
        new ViewFieldSelector(8).apply("not a document type item");
    }

    @Test
    public void composesLikeAnyFunction() {
        assertTrue((Boolean) new ViewFieldSelector(8).andThen(type -> type == DocumentType.CPF)
                .apply(new DocumentTypeItem(DocumentType.CPF, false)));
    }
}
