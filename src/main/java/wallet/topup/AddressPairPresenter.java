package wallet.topup;

import app.action.TypedPayload;
import app.chat.state.ChatMessageStore;
import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import chat.ChatComponent;
import chat.ChatItem;

import chatevents.ChatEvent;
import chatevents.ChatEventType;
import chatevents.ChatStatus;

import interaction.ChatAction;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import messages.MessageEvent;

import midevia.FunctionDispatcher;

import model.Address;
import model.ChatPayload;

import services.ServicesModule;

import ub.ScreenContext;

/**
 * The chat of a ride that its screens open (app.factory.ViewModelFactory kinds 1 and 2, in
 * ChatActivity): the ride's address and the address of the ride's entry that the driver picked,
 * null when none is picked. Its events (chatevents.ChatEvent) are the chat's messages as the
 * device keeps them (the chats' store, which the messages that the server sends go to) and
 * whether a message was sent; the driver's actions (interaction.ChatAction) write, send and leave.
 */
public final class AddressPairPresenter extends BaseScreenPresenter {
    public final Address address;
    public final Address entryAddress;
    public ChatMessageStore store;
    /** The text that the driver writes, as last typed; null while there is none. */
    public String draft;

    public AddressPairPresenter(ScreenContext context, Address address, Address entryAddress) {
        super(context);
        this.address = address;
        this.entryAddress = entryAddress;
        handler = (type, value) -> new ChatEvent((ChatEventType) type, value);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        store = (ChatMessageStore) ((ChatComponent) ((ServicesModule) component.servicesModule).userSession().b).storeProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        emit(ChatEventType.STATUS_CHANGED, ChatStatus.ACTIVE);
        showMessages();
        compositeDisposable.add(((Subject) store.messageSubjects.computeIfAbsent(address, new FunctionDispatcher(9)))
                .subscribe(message -> showMessages()));
    }

    /** The chat's messages; the driver's own are the ones written to someone. */
    public void showMessages() {
        List items = new ArrayList();
        for (MessageEvent message : (Collection<MessageEvent>) store.messages.getOrDefault(address, Collections.emptySet())) {
            items.add(new ChatItem(message.info, message.text, message.time, message.recipient != null));
        }
        emit(ChatEventType.MESSAGES_CHANGED, items);
    }

    /** What the driver did in the chat (a request of ChatFeature). */
    public void onChatAction(TypedPayload request) {
        switch ((ChatAction) request.type) {
            case EXIT:
                close();
                return;
            case NEW_MESSAGE_CHANGED:
                draft = (String) ((Optional) request.payload).orElse(null);
                return;
            case SEND_NEW_MESSAGE:
                if (draft != null && !draft.isEmpty()) {
                    send(draft);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sends the message to the ride's customer (the picked entry, else the ride); once the server
     * took it, the chat keeps it and the written text is cleared.
     */
    public void send(String text) {
        ChatPayload message = new ChatPayload();
        message.chat = address;
        message.text = text;
        message.time = System.currentTimeMillis();
        message.recipient = entryAddress != null ? entryAddress : address;
        compositeDisposable.add(session().request(message).subscribe(answer -> {
            store.addMessage(message.event());
            emit(ChatEventType.MESSAGE_SENT, null);
        }, error -> logger.error("The message was not sent", (Throwable) error)));
    }
}
