/*
 * Presenter for a screen where the user picks contact channels and confirms the choice. It keeps
 * two sets: selectedChannels as loaded, and pendingChannels as edited by checkbox events, with
 * each toggle re-emitting the channel list. Confirming with no change just finishes. A change
 * saves a copy of the session's preferences with the new channel list and shows progress until the
 * save ends.
 */
package app.presenter;

import model.Address;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import Sc.ChannelPayload;
import Sc.ConfirmationCommandType;
import app.domain.usecase.RideSessionManager;
import app.di.AppComponent;
import se.ContactChannel;
import settings.Preferences;
import ui.ScreenEvent;
import ui.ScreenParams;
import ub.ScreenContext;

public final class ConfirmationScreen extends BaseScreenPresenter {

    /**
     * True when the screen closed through confirmation or a completed save, and false after the
     * close event.
     */
    public boolean dismissed;
    public List recipients;
    public Set pendingChannels;
    public Set selectedChannels;
    public ContactChannel contactChannel;

    public ConfirmationScreen(ScreenContext screenContext, boolean showBackAsCross) {
        super(screenContext);
        this.recipients = Collections.emptyList();
        this.selectedChannels = Collections.emptySet();
        this.pendingChannels = Collections.emptySet();
        // Variant 0 turns each emitted command type and value into a ConfirmationCommand.
        this.actionFactory = new StateActionFactory(0);
        emit(ConfirmationCommandType.SHOW_BACK_AS_CROSS, Boolean.valueOf(showBackAsCross));
    }

    @Override
    public final void handleIntent(ScreenEvent screenEvent) {
        ld.ConfirmEvent confirmEvent = (ld.ConfirmEvent) screenEvent;
        // Event kinds by ordinal: 0 closes without confirming, 1 toggles one channel, and 2
        // confirms; any other ordinal is ignored.
        int ordinal = confirmEvent.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Set equality ignores order, so checking again exactly the channels already
                    // selected counts as no change and closes without a save.
                    if (!this.pendingChannels.equals(this.selectedChannels)) {
                        emit(ConfirmationCommandType.SHOW_PROGRESS, Boolean.TRUE);
                        RideSessionManager sessionManager = component();
                        // The update gets a copy of the fare request with a fresh list, so the
                        // session's current request changes only through save().
                        ArrayList arrayList = new ArrayList(this.pendingChannels);
                        Preferences request = ((Preferences) sessionManager.preferences).copy();
                        request.channels = arrayList;
                        Completable completable = sessionManager.save(request);
                        // ProgressCallback variant 0 runs in doFinally and hides progress whether
                        // the save succeeds or fails. Variant 1 runs only on completion, marking
                        // the screen dismissed and finishing it, while WorkingChannelsConsumer
                        // variant 1 receives any error.
                        ProgressCallback progressCallback = new ProgressCallback(this, 0);
                        this.disposer.add(new CompletableDoFinally(completable, progressCallback).subscribe(new ProgressCallback(this, 1), new WorkingChannelsConsumer(this, 1)));
                    } else {
                        this.dismissed = true;
                        finish();
                    }
                }
            } else {
                // The target pairs a channel with its new checked state: true adds the channel to
                // the pending set, and false removes it.
                K9.Pair pair = (K9.Pair) confirmEvent.target;
                Boolean checked = (Boolean) pair.second;
                Object channel = pair.first;
                if (checked.booleanValue()) {
                    this.pendingChannels.add((Address) channel);
                } else {
                    this.pendingChannels.remove(channel);
                }
                emit(ConfirmationCommandType.SHOW_CHANNELS, new ChannelPayload(this.contactChannel, this.recipients, this.pendingChannels));
            }
        } else {
            this.dismissed = false;
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // WorkingChannelsConsumer variant 0 receives each value the component's ready subject
        // emits; the subscription is held by the disposer.
        this.disposer.add(component().readySubject.subscribe(new WorkingChannelsConsumer(this, 0)));
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        appComponent.getClass();
    }

    @Override
    public final E8.ScreenBinding bindViews(ScreenParams screenParams) {
        Yd.ScreenBuilder builder = new Yd.ScreenBuilder(screenParams, 1);
        od.ScreenModel strings = builder.strings();
        zd.ScreenView view = (zd.ScreenView) builder.view;
        view.title.setValue(strings.channelsTitle());
        view.message.setValue(strings.channelsMessage());
        view.channelList.setBinder(new s7.ScreenItem(7, builder, strings));
        view.confirmButton.setValue(strings.channelsButton());
        return builder;
    }
}
