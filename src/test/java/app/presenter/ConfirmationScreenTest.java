package app.presenter;

import static org.junit.Assert.assertEquals;

import K9.Pair;
import Sc.ChannelPayload;
import Sc.ConfirmationCommand;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import ld.ConfirmEvent;
import ld.ConfirmEventType;
import model.Address;
import model.DriverProfile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import se.ContactChannel;
import settings.Account;
import settings.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationScreenTest {
    @Test
    public void channelsShowTheContactOneFirstAndToggle() {
        Ring ring = new Ring();
        DriverProfile profile = new DriverProfile();
        profile.availableChannels = new ArrayList(List.of(Address.of("b"), Address.of("c"), Address.of("a")));
        ring.session.profile = profile;
        Preferences preferences = new Preferences();
        preferences.channels = List.of(Address.of("a"));
        ring.session.preferences = preferences;
        Account account = new Account();
        account.contactInfo = new Account.ContactInfo();
        account.contactInfo.channel = new ContactChannel("c");
        ring.session.account = account;
        ring.component(null);
        ConfirmationScreen screen = (ConfirmationScreen) ring.open(12);
        screen.onStart();
        ring.session.readySubject.onNext(Boolean.TRUE);

        screen.handleIntent(new ConfirmEvent(ConfirmEventType.TOGGLE_CHANNEL, new Pair(Address.of("b"), true)));

        Object[] commands = screen.commands.getValues();
        ChannelPayload shown = (ChannelPayload) ((ConfirmationCommand) commands[commands.length - 1]).payload;
        assertEquals(List.of(Address.of("c"), Address.of("a"), Address.of("b")), shown.recipients);
        assertEquals(Set.of(Address.of("a"), Address.of("b")), shown.channels);
        assertEquals(Set.of(Address.of("a")), screen.selectedChannels);
    }
}
