/*
 * Presenter for sending an amount with an optional note to one contact. Events set the amount or
 * note, close the screen, mark a failure, or send. A send joins the note and a generated transfer
 * text into one message and posts it through the ride use case's API. Sending is enabled only
 * while a positive amount is set, nothing is in flight and no send has succeeded. ResultConsumer
 * then shows the outcome, and it also supplies the currency once the component's ready subject
 * emits.
 */
package app.presenter;

import model.Currency;
import model.WalletBalance;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import Sc.SendMessageCommandType;
import U7.DelegatingHandler;
import app.di.AppComponent;
import app.driver.ResultMapper;
import fd.RideUseCase;
import entity.Contact;
import jd.TransferType;
import ui.ScreenEvent;
import ui.ScreenParams;

import se.MessageRequest;
import model.ActiveSession;

import ub.ScreenContext;
import app.cache.CachedStore;
import R4.Preconditions;

public final class SendMessageScreen extends BaseScreenPresenter {

    /**
     * Null until the first amount event; a null or non-positive amount keeps sending disabled.
     */
    public Long amount;
    public Currency currency;
    public final Contact recipient;
    /**
     * Becomes true only on a successful result and is never reset here, so sending stays disabled
     * from then on.
     */
    public boolean sent = false;
    public boolean sending;
    /**
     * Set only by the failure event, just before the screen finishes.
     */
    public boolean sendFailed;
    public final TransferType transferType;
    public String messageText;
    public V2.ViewModel viewModel;

    public SendMessageScreen(ScreenContext screenContext, Contact chatEvent, TransferType transferType) {
        super(screenContext);
        this.recipient = chatEvent;
        this.transferType = transferType;
        this.actionFactory = new StateActionFactory(1);
        // Subscribed in the constructor, so the currency can arrive before onStart runs.
        this.disposer.add(component().readySubject.subscribe(new ResultConsumer(this, 0)));
    }

    @Override
    public final void handleIntent(ScreenEvent event) {
        ld.SendEvent sendEvent = (ld.SendEvent) event;
        int ordinal = sendEvent.kind.ordinal();
        Object target = sendEvent.target;
        switch (ordinal) {
            case 0:
                finish();
                return;
            case 1:
                this.amount = (Long) target;
                updateSendEnabled();
                return;
            case 2:
                this.messageText = (String) target;
                return;
            case 3:
                WalletBalance balance = new WalletBalance(this.amount, this.currency);
                // A blank note counts as none. A kept note ends with a newline, so the generated
                // text starts on its own line; for example, the note Hi gives Hi plus a newline,
                // followed by the transfer text.
                String s = I9.Utils.nullIfBlank(this.messageText);
                StringBuilder builder = new StringBuilder();
                if (s != null) {
                    builder.append(s).append('\n');
                }
                ActiveSession session = (ActiveSession) component().sessionState;
                String stableCardId = "";
                // Transfer type 0 uses the session's card id and 1 uses the linked card's; any
                // other type leaves the card id empty.
                switch (this.transferType.ordinal()) {
                    case 0:
                        stableCardId = session.cardId;
                        break;
                    case 1:
                        stableCardId = session.linkedCard.cardId;
                        break;
                }
                String message = resources.strings().transferMessage(session.driverId, stableCardId, this.recipient.name, this.recipient.phone);
                builder.append(message);
                message = builder.toString();
                // sending is raised first, so updateSendEnabled disables the button before the
                // request starts.
                this.sending = true;
                updateSendEnabled();
                emit(SendMessageCommandType.SHOW_PROGRESS, Boolean.TRUE);
                // The use case sits two delegate layers down, matching the nesting built in
                // injectDependencies.
                DelegatingHandler handler = (DelegatingHandler) ((DelegatingHandler) this.viewModel.delegate).delegate;
                handler.getClass();
                MessageRequest request = new MessageRequest();
                request.recipientId = this.recipient.id;
                request.amount = balance;
                request.message = message;
                Single single = ((RideUseCase) handler.delegate).api.send(request);
                // ResultMapper variant 5 turns the API answer into the OperationResult that
                // ResultConsumer variant 1 reads. ViewResetAction variant 3 runs once the single
                // ends.
                ResultMapper mapper = new ResultMapper(5);
                SingleMap map = new SingleMap(single, mapper);
                ViewResetAction finallyListener = new ViewResetAction(this, 3);
                // Not kept in the disposer, which a stop clears: the send runs on to its answer,
                // so a restart still finds it sending.
                new SingleDoFinally(map, finallyListener).subscribe(new ResultConsumer(this, 1));
                return;

            case 4:
                this.sendFailed = true;
                finish();
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A restart keeps sending so the button and progress follow the request still in flight.
        updateSendEnabled();
        emit(SendMessageCommandType.SHOW_PROGRESS, Boolean.valueOf(this.sending));
        emit(SendMessageCommandType.SET_RECIPIENT_INFO, this.recipient);
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        this.viewModel = new V2.ViewModel(new DelegatingHandler(new DelegatingHandler((RideUseCase) appComponent.clientProvider.get(), 13), 16), 17);
        // The cached store must load a non-null value, otherwise checkNotNull throws; the loaded
        // value is not kept.
        Preconditions.checkNotNull(((CachedStore) appComponent.holder).load());
    }

    public final void updateSendEnabled() {
        boolean sendEnabled;
        // Example: an amount of 0 or null, or sending or sent being true, gives false; an amount
        // of 500 with both flags false gives true.
        if (!this.sending && !this.sent && this.amount != null && this.amount.longValue() > 0L) {
            sendEnabled = true;
        } else {
            sendEnabled = false;
        }
        emit(SendMessageCommandType.ENABLE_SEND, Boolean.valueOf(sendEnabled));
    }

    @Override
    public final E8.ScreenBinding bindViews(ScreenParams screenParams) {
        Bd.ScreenBuilder builder = new Bd.ScreenBuilder(screenParams, 9);
        Rd.DialogsScreen view = (Rd.DialogsScreen) builder.view;
        view.navigationIcon.setValue(builder.icons.get("ARROW_LEFT"));
        view.inputBackground.setValue(builder.shapes().rounded(builder.resources.dimens().dp(2), builder.resources.dimens().dp(2)));
        od.ScreenModel model = builder.strings();
        view.title.setValue(model.sendTitle());
        view.subtitle.setValue(model.sendSubtitle());
        view.messageInput.setHint(model.sendMessageHint());
        view.messageInput.setInputType(257);
        view.note.setValue(model.sendNote());
        view.sendButton.setValue(model.sendButton());
        return builder;
    }
}
