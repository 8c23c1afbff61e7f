package com.lanviren.taxi.driver.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.driver.offer.InstantBookingOfferPresenter;
import app.driver.offer.InstantOfferFlow;
import app.driver.offer.InstantOfferView;
import app.driver.offer.OfferScreenModel;
import app.util.holder.SupplierPair;

import base.OpenedPage;

import binding.ItemSettingsModel;

import bindings.ActionProperty;
import bindings.Property;
import bindings.TextProperty;

import com.lanviren.taxi.driver.R;

import common.LocalStore;

import dialogs.ChoiceDialog;
import dialogs.MessageDialog;

import driver.ui.InstantOfferViewFactory;
import driver.ui.LazyInitActivity;
import driver.ui.ScreenCreationParams;
import driver.ui.ScreenTouchHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import items.OnTheWayButtonBase;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import model.TripLocation;

import mvp.Storage;

import styling.Theme;

/**
 * The screen of an offer for a ride now, which the offer's flow (app.driver.offer.InstantOfferFlow)
 * opens; its views are bound when first read. It builds the offer's presenter
 * (InstantBookingOfferPresenter) on its views and shows the presenter's model (each item found by
 * its getter) after each update of the flow: the offer, the accept, reject and bid buttons with the
 * bid's multiplier, the estimate and the picker of the arrival time, the countdown and the dialogs;
 * what the driver presses goes to the model's items, whose requests the flow takes.
 */
public class DriverInstantOfferActivity extends LazyInitActivity implements InstantOfferView {
    public final Lazy bidButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 0));
    public final Lazy estimationView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 1));
    public final Lazy openEstimationButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 2));
    public final Lazy bidSwitchView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 3));
    public final Lazy bidPriceView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstantOfferViewFactory(this, 4));

    public InstantOfferFlow flow;
    public InstantBookingOfferPresenter presenter;
    /** The model's dialog that shows, and its window. */
    public Object dialog;
    public AlertDialog shownDialog;
    public CountDownTimer countdown;
    public final CompositeDisposable bound = new CompositeDisposable();

    @Override
    public ScreenCreationParams createConfig() {
        Theme config = Theme.provider.of(this);
        return new ScreenCreationParams(R.layout.activity_driver_instant_offer, R.layout.layout_dialog, config.accent.color, config.palette.color(9));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        flow = (InstantOfferFlow) OpenedPage.opened(this).get();
        presenter = new InstantBookingOfferPresenter(new Storage((ViewGroup) findViewById(android.R.id.content)));
        // The header says how the offer is booked: the presenter's bookingType(), an instant booking
        // (the header's layout, shared with the preorder's screen, says "Preorder").
        ((TextView) findViewById(R.id.offer_header_title)).setText(R.string.offer_header_instant_booking);
        presenter.clock = flow.clock;
        presenter.timeoutHandler = LocalStore.obtain(this);
        presenter.addressResolver = point -> point instanceof TripLocation && ((TripLocation) point).geocode != null
                ? () -> ((TripLocation) point).geocode.placeName : null;
        OfferScreenModel model = (OfferScreenModel) presenter.model;
        ((ScreenTouchHandler) model.acceptAction.getter.apply(this)).clicks.subscribe(model.acceptAction.clicks::onNext);
        for (ActionProperty action : Arrays.asList(model.rejectAction, model.exitAction, model.openEstimationAction, model.bidAction)) {
            ((OnTheWayButtonBase) action.getter.apply(this)).view.setOnClickListener(action.clicks::onNext);
        }
        ((ItemSettingsModel) model.userInteractionAction.getter.apply(this)).touchAction = () -> model.userInteractionAction.touches.onNext(this);
        // The bid's switch and the countdown are sent to their items' views, not kept as values.
        bound.add(model.bidSwitch.updates.values.subscribe(on -> ((CompoundButton) ((OnTheWayButtonBase) model.bidSwitch.getter.apply(this)).view).setChecked(Boolean.TRUE.equals(on.orElse(null)))));
        bound.add(model.countdownTimer.updates.values.subscribe(left -> count(model)));
        model.setView(this);
        flow.bind(presenter, this::render, this::finish);
        render();
    }

    @Override
    protected void onDestroy() {
        bound.dispose();
        if (countdown != null) {
            countdown.cancel();
        }
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        presenter.model.setView(null);
        flow.close();
        super.onDestroy();
    }

    /** The model's items as their views show them, and its dialog. */
    public void render() {
        OfferScreenModel model = (OfferScreenModel) presenter.model;
        List<Property> items = Arrays.asList(model.exitAction, model.rejectAction, model.priceText, model.subtitleText, model.titleText,
                model.extraText, model.footerText, model.toggle, model.addressText, model.pickupText, model.destinationText, model.surchargeText,
                model.starIcon, model.fareText, model.etaText, model.acceptAction, model.openEstimationAction, model.estimationText,
                model.bidPriceText, model.bidSwitch, model.bidAction, model.countdownTimer);
        for (Property item : items) {
            OnTheWayButtonBase shown = (OnTheWayButtonBase) item.getter.apply(this);
            shown.setVisible(item.visible);
            shown.view.setEnabled(item.enabled);
            if (shown.view instanceof TextView && (item.value instanceof CharSequence || item instanceof TextProperty && !(shown.view instanceof CompoundButton))) {
                ((TextView) shown.view).setText((CharSequence) item.value);
            } else if (item.value instanceof Integer && shown.view instanceof ImageView) {
                ((ImageView) shown.view).setImageResource((Integer) item.value);
            }
        }
        showDialog(model.dialogs.current);
    }

    /** The countdown's bar runs down from the time left to none, as the presenter's timer started it. */
    public void count(OfferScreenModel model) {
        if (countdown != null) {
            countdown.cancel();
        }
        ProgressBar bar = (ProgressBar) ((OnTheWayButtonBase) model.countdownTimer.getter.apply(this)).view;
        if (!model.countdownTimer.running) {
            return;
        }
        bar.setMax((int) model.countdownTimer.total);
        bar.setProgress((int) model.countdownTimer.remaining);
        countdown = new CountDownTimer(model.countdownTimer.remaining, 1000L) {
            @Override
            public void onTick(long left) {
                bar.setProgress((int) left);
            }

            @Override
            public void onFinish() {
                bar.setProgress(0);
            }
        }.start();
    }

    /**
     * The model's dialog: its title, message and buttons (a choice's options as its items); a press
     * sends the request of its button, if any, to the model's dialog results, and closes the dialog.
     */
    public void showDialog(Object current) {
        if (current == dialog) {
            return;
        }
        dialog = current;
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
        if (current == null) {
            return;
        }
        MessageDialog shown = (MessageDialog) current;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(shown.title).setMessage(shown.message).setCancelable(false);
        if (shown instanceof ChoiceDialog) {
            List<SupplierPair> options = ((ChoiceDialog) shown).options;
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = options.get(i).provider.label;
            }
            builder.setItems(labels, (window, which) -> press(options.get(which)));
        }
        List<SupplierPair> buttons = shown.buttons;
        builder.setPositiveButton(buttons.get(0).provider.label, (window, which) -> press(buttons.get(0)));
        if (buttons.size() > 1) {
            builder.setNegativeButton(buttons.get(1).provider.label, (window, which) -> press(buttons.get(1)));
        }
        shownDialog = builder.show();
    }

    private void press(SupplierPair button) {
        OfferScreenModel model = (OfferScreenModel) presenter.model;
        model.dialogs.dismiss();
        dialog = null;
        shownDialog = null;
        Object request = button.supplier.get();
        if (request != null) {
            model.dialogs.results.onNext(request);
        }
    }
}
