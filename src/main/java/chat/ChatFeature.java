/*
 * Presents the chat screen: builds its ChatState, turns widget input into action streams and
 * applies incoming chat events to that state. createScreenModel must run before observeActions and
 * onEvent, since both cast model to ChatState. observeActions must run before an event of type
 * ordinal 4, because newMessages is created only there. Text changes pass a length check and a
 * recipient filter before becoming validation errors. The latest text or reset signal, combined
 * with focus changes, updates the hint and sendingEnabled through ChatCallbacks. A ResponseHolder
 * merges these streams with the backButton and listAdapter taps.
 */
package chat;

import chatevents.ChatEvent;
import chatevents.ChatEventType;
import chatevents.ChatStatus;

import core.DelayedAction;
import core.EventWrapper;

import app.dispatch.ResponseHolder;

import core.Event;
import flow.MessageSender;

import interaction.ChatAction;

import mapping.ValueMapper;

import presenters.ScreenPresenter;

import app.screen.SwitchBiFunction;

import screens.ActivityFieldGetter;

import tasks.SyncTask;

import widgets.ButtonWidget;
import widgets.ListWidget;
import widgets.WidgetGroup;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public final class ChatFeature extends ScreenPresenter {

	public PublishSubject newMessages;
	
	/**
	 * Both flags are used by ChatCallbacks: its BiFunction writes sendingEnabled and its Predicate
	 * reads hasRecipient.
	 */
	public boolean sendingEnabled, hasRecipient;
	
	public ChatFeature(MessageSender sender) {
		super(sender);
	}
	
	@Override
	public WidgetGroup createScreenModel() {
		ChatState state = new ChatState(this);
		// Each widget gets the ActivityFieldGetter that reads its matching ChatActivity value:
		// kind 5 the message field, 6 the send button, 7 the message list.
		state.messageStore = state.createTextInput(new ActivityFieldGetter(5));
		state.listAdapter = new ButtonWidget(state, new ActivityFieldGetter(6));
		state.recipientList = new ListWidget(state, new ActivityFieldGetter(7));
		return state;
	}
	
	@Override
	public Observable observeActions() {
		ChatState state = (ChatState) model;
		PublishSubject textChanges = state.messageStore.textChanges;
		// ChatCallbacks.apply(Object) maps each text to TRUE when it is over 300 characters, and
		// the filter then keeps only TRUE values, and only while hasRecipient is set.
		ObservableMap lengthChecks = new ObservableMap<>(textChanges, new ChatCallbacks(this));
		Observable validated = new ObservableFilter<>(lengthChecks, new ChatCallbacks(this))
			.doOnNext(new SyncTask(this, 3));
		ObservableMap validationErrors = new ObservableMap<>(validated, new ValueMapper(18));
		// Both merged sources start with Optional.empty(), so combineLatest already has a text
		// value and emits as soon as focusChanges does; newMessages is created here and later
		// pushes an empty Optional when the input is reset.
		Observable hintUpdates = Observable.combineLatest(
			Observable.merge((newMessages = PublishSubject.create()).startWithItem(Optional.empty()),
				state.messageStore.textChanges.startWithItem(Optional.empty())),
			state.messageStore.focusChanges, new ChatCallbacks(this));
		ResponseHolder holder = new ResponseHolder(this, new SwitchBiFunction(11));
		holder.throttleAndAdd(state.backButton, ChatAction.EXIT);
		EventWrapper wrapper = new EventWrapper(holder, ChatAction.NEW_MESSAGE_CHANGED, 4);
		holder.addStream(new ObservableMap<>(hintUpdates, wrapper));
		holder.mapAndAdd(validationErrors, ChatAction.MESSAGE_VALIDATION_ERROR, new ActivityFieldGetter(8));
		holder.throttleAndAdd(state.listAdapter, ChatAction.SEND_NEW_MESSAGE);
		return holder.toObservable();
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(Event item) {
        ChatEvent event = (ChatEvent) item;
        Object payload = event.payload;
        // Branches by event type ordinal; ordinal 2 and any unlisted type are ignored.
        switch (((ChatEventType) event.type).ordinal()) {
            case 0:
            	String message;
                labels.TextLabel input = ((ChatState) model).subtitle;
                // Only the first two ChatStatus ordinals have text; any other status sets the
                // subtitle to null.
                switch (((ChatStatus) payload).ordinal()) {
                    case 0:
                        message = resources.strings().chatStatusActive();
                        break;
                    case 1:
                        message = resources.strings().chatStatusInactive();
                        break;
                    default:
                        message = null;
                }
                input.setText(message);
                break;
            case 1:
            	List messages = new LinkedList((Collection) payload);
            	// Sorting a copy leaves the payload collection unchanged; the key is the negated
            	// timestamp, so ascending order puts the newest first: timestamps 100, 300, 200
            	// sort as 300, 200, 100.
            	messages.sort(Comparator.comparingLong(new LongValueGetter(0)));
                ChatState state = (ChatState) model;
                state.recipientList.setItems(messages);
                if (!messages.isEmpty()) {
                    ListWidget recipients = state.recipientList;
                    // With at least one message, ScrollPosition(0, 0) is requested; if a view is
                    // attached it scrolls now and the request is cleared, otherwise the request
                    // stays in pendingScroll.
                    recipients.pendingScroll = new adapter.ScrollPosition(0, 0);
                    if (recipients.view != null) {
                        ((listviews.ScrollableList) recipients.view).scrollTo(recipients.pendingScroll);
                        recipients.pendingScroll = null;
                    }
                }
                break;
            case 3:
                ((ChatState) model).scheduler.schedule(new DelayedAction(this, 1), false, 3000L);
                break;
            case 4:
                // The empty Optional goes through the hint stream so the hint is recomputed, then
                // the text and any length error are cleared.
                newMessages.onNext(Optional.empty());
                ((ChatState) model).messageStore.setText(null);
                ((ChatState) model).messageStore.setError(null);
                break;
        }
    }
}
