package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import action.PhoneSearchActionType;

import command.PhoneSearchCommand;

import contacts.ContactsRepository;

import entity.Contact;

import factories.ScreenCommand;

import java.util.List;

import modules.InteractorModule;

import mvp.ChatRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.Account;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class PhoneSearchPresenterTest {

    @Test
    public void numberFindsTheContactWhoIsThenPaid() {
        Ring ring = new Ring();
        ring.session.account = new Account();
        Contact bob = new Contact("u2", "Bob", "+1 555 0100");
        ring.graph.contacts = (ContactsRepository) () -> List.of(bob, new Contact("u3", "Ann", "+44 20 7946"));
        ring.graph.interactorModule = new InteractorModule(ring.features);
        ring.component(null);
        PhoneSearchPresenter presenter = (PhoneSearchPresenter) ring.open(15);
        presenter.onStart();

        presenter.handleAction(new UiAction(PhoneSearchActionType.QUERY_CHANGED, "555"));
        Object[] commands = presenter.commands.getValues();
        assertEquals(new ScreenCommand(PhoneSearchCommand.SHOW_RESULTS, List.of(bob)), commands[commands.length - 1]);

        presenter.handleAction(new UiAction(PhoneSearchActionType.CONTACT_PICKED, bob));
        assertEquals(".view.DriverEnterAmountActivity", ring.started());
        assertSame(bob, ((ChatRequest) ring.features.openedScreens.get(1)).contact);
    }
}
