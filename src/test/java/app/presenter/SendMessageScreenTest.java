package app.presenter;

import static org.junit.Assert.assertEquals;

import Sc.SendMessageCommand;
import Sc.SendMessageCommandType;

import entity.Contact;

import fd.RideUseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jd.TransferType;

import ld.SendEvent;
import ld.SendEventType;

import model.ActiveSession;
import model.Currency;
import model.DriverProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.MessageRequest;
import se.OperationResult;

import session.SignalHolder;

@RunWith(RobolectricTestRunner.class)
public class SendMessageScreenTest {

    @Test
    public void sendsTheAmountWithTheNoteAndTheTransferText() {
        Ring ring = new Ring();
        DriverProfile profile = new DriverProfile();
        profile.currency = new Currency("EUR");
        ring.session.fareConfig = profile;
        ActiveSession active = new ActiveSession();
        active.driverId = "d1";
        active.cardId = "c1";
        ring.session.sessionState = active;
        List<MessageRequest> sent = new ArrayList<>();
        ring.graph.repository = new RideUseCase(request -> {
            sent.add(request);
            return Single.just(new SignalHolder(OperationResult.SUCCESS));
        });
        ring.component(null);
        SendMessageScreen screen = new SendMessageScreen(() -> ring.session, new Contact("u2", "Bob", "+100"), TransferType.OWN_CARD);
        screen.onStart();
        ring.session.readySubject.onNext(Boolean.TRUE);

        screen.handleIntent(new SendEvent(SendEventType.AMOUNT_CHANGED, 250L));
        screen.handleIntent(new SendEvent(SendEventType.MESSAGE_CHANGED, "Hi"));
        screen.handleIntent(new SendEvent(SendEventType.SEND, null));

        MessageRequest request = sent.get(0);
        assertEquals("u2", request.recipientId);
        assertEquals(250L, (long) request.amount.amount);
        assertEquals("EUR", request.amount.currency);
        assertEquals("Hi\nTransfer from driver d1, card c1, to Bob (+100)", request.message);
        List<Object> commands = Arrays.asList(screen.commands.getValues());
        assertEquals(List.of(new SendMessageCommand(SendMessageCommandType.ENABLE_SEND, false),
                new SendMessageCommand(SendMessageCommandType.SHOW_PROGRESS, false)), commands.subList(commands.size() - 2, commands.size()));
        assertEquals(SendMessageCommandType.SHOW_SUCCESS_STATUS, ((SendMessageCommand) commands.get(commands.size() - 3)).type);
    }
}
