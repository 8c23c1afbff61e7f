package com.lanviren.taxi.android.presentation.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alerts.ProgressMessage;

import app.account.ProfileEvent;
import app.account.ProfileEventType;

import app.account.AccountFlow;
import app.dialog.Params;
import app.inputgroup.InputGroup;
import app.screen.SwitchFactory;
import app.settings.account.AccountEditPresenter;
import app.userinfo.UserInfoView;
import app.util.holder.SupplierPair;
import app.widget.InputWidget;
import app.wiring.ScreenComponent;
import app.wiring.ScreenHost;

import base.ActivityContext;
import base.OpenedPage;

import com.lanviren.taxi.android.R;

import components.ActionComponent;
import components.BoundView;
import components.TextComponent;

import core.Storage;

import ec.ImageShape;

import f8.NullableValue;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import items.LabelItemBase;
import items.OnTheWayButtonBase;
import items.TextItemBase;
import items.ViewItemBase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import presenter.ProgressEvent;
import presenter.ProgressListener;

import source.Source;

import ub.CircleImageLoader;

import userinfo.UserInfoFields;

import views.EditableText;

/**
 * The screen where the driver fills in their own details: the name, a group of three fields, the
 * email and the phone, a second group of three for the emergency phone, and the screen's content,
 * photo, dialog, save, delete and logout parts. It hosts the account's form (AccountEditPresenter,
 * SwitchFactory 5) on the account's flow that the navigation opened it with: the form's events go
 * to the flow, the flow's changes to the form, and after each change the screen shows the form's
 * parts in their views. It is the form's image picker: the photo comes from the camera or the
 * gallery through its image loader.
 */
public class UserInfoActivity extends ActivityContext implements UserInfoView, ScreenHost, Storage, ProgressListener {
    public final Lazy<Object> nameInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_license));
    public final Lazy<Object> inputGroup = LazyKt.lazy(() -> new InputGroup(this, R.id.user_info_region, R.id.user_info_region_code, R.id.user_info_phone));
    public final Lazy<Object> emailInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_name));
    public final Lazy<Object> phoneInput = LazyKt.lazy(() -> new InputWidget(this, R.id.user_info_email));
    public final Lazy<Object> infoFields = LazyKt.lazy(() -> new UserInfoFields(this, R.id.user_info_emergency_region, R.id.user_info_emergency_code, R.id.user_info_emergency_phone));
    public final Lazy<Object> onTheWayButton = LazyKt.lazy(() -> new OnTheWayButtonBase(this, R.id.user_info_dialog));
    public final Lazy<Object> firstText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_delete));
    public final Lazy<Object> secondText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_logout));
    public final Lazy<Object> itemView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.user_info_content));
    public final Lazy<Object> label = LazyKt.lazy(() -> new LabelItemBase(this, R.id.user_info_photo));
    public final Lazy<Object> thirdText = LazyKt.lazy(() -> new TextItemBase(this, R.id.user_info_photo_button));
    /**
     * Where the screen takes its data from; its presenter hands it over.
     */
    public Source source;
    /** The account's flow that the navigation opened the screen with, and the form on it. */
    public AccountFlow flow;
    public AccountEditPresenter form;
    /** The screen's watch on the flow's closing; disposed with the screen. */
    private Disposable closedWatch;
    /** The form's text inputs, each with its view. */
    public final Map<TextComponent, EditableText> inputs = new LinkedHashMap<>();
    /** The dialog of the form last shown; null while none was. */
    public Params shownDialog;
    /** Takes the photo or picks it (made with the screen, as it registers for the pickers' results). */
    public final CircleImageLoader images = new CircleImageLoader(this, 512, 512, ImageShape.CIRCLE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // The account's page is a flow, not a presenter that OpenedPage shows: the screen takes what
        // the navigation opened it with and shows the flow itself.
        flow = (AccountFlow) OpenedPage.opened(this).get();
        closedWatch = flow.closed.subscribe(this::finish);
        form = (AccountEditPresenter) new SwitchFactory(5, flow, this).get();
        ScreenComponent screen = (ScreenComponent) form.component;
        for (TextComponent input : new TextComponent[] {screen.subtitleLabel, screen.titleLabel, screen.footerLabel, screen.statusLabel}) {
            View view = viewOf(input);
            EditableText text = new EditableText(view, view.getId());
            // What the driver types is the form's text, which the input shows after each change.
            text.changeHandler = typed -> {
                input.setText(typed);
                input.edits.onNext(typed);
            };
            inputs.put(input, text);
        }
        // The save button is the screen's own; the others are the form's.
        findViewById(R.id.user_info_save).setOnClickListener(clicked -> screen.saveButton.clicks.onNext(clicked));
        for (ActionComponent action : new ActionComponent[] {screen.leftIcon, screen.rightIcon, screen.primaryButton}) {
            viewOf(action).setOnClickListener(action.clicks::onNext);
        }
        viewOf(screen.toolbar).setOnClickListener(screen.toolbar.clicks::onNext);
        images.callback = picked -> screen.progressView.images.onNext(picked);
        screen.progressView.attach(this);
        show();
    }

    @Override
    protected void onDestroy() {
        if (closedWatch != null) {
            closedWatch.dispose();
        }
        form.stop();
        super.onDestroy();
    }

    @Override
    public Source getSource() {
        return source;
    }

    @Override
    public Context context() {
        return this;
    }

    /** The system's back is the form's exit. */
    @Override
    public void onBackPressed() {
        ((ScreenComponent) form.component).exitButton.clicks.onNext(this);
    }

    /** The form's events go to the account's flow; the answer that asks for the app's settings opens them. */
    @Override
    public void dispatch(Object event) {
        if (event instanceof ProfileEvent && ((ProfileEvent) event).type == ProfileEventType.GOTO_APP_SETTINGS) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            return;
        }
        flow.onEvent(event);
    }

    /** The form's picker asks for a photo from the camera or the gallery. */
    @Override
    public void deliver(ProgressEvent event) {
        images.handleEvent(event);
    }

    @Override
    public Observable changes() {
        return flow.changes;
    }

    /** The form takes each change of the flow, and the screen then shows the form's parts. */
    @Override
    public Disposable connect(Observable events, Consumer onChange) {
        return Storage.super.connect(events, change -> {
            onChange.accept(change);
            show();
        });
    }

    private View viewOf(BoundView part) {
        return ((OnTheWayButtonBase) part.selector.apply(this)).view;
    }

    /** Each part of the form in its view: its text, error, whether it is enabled and shown; the photo; the saving notice; and the form's dialog. */
    public void show() {
        ScreenComponent screen = (ScreenComponent) form.component;
        TextView saving = findViewById(R.id.user_info_saving);
        saving.setVisibility(screen.overlay.message.value != null ? View.VISIBLE : View.GONE);
        saving.setText(screen.overlay.message.value != null ? ((ProgressMessage) screen.overlay.message.value).text : null);
        ImageView photo = (ImageView) viewOf(screen.toolbar);
        if (screen.toolbar.value.value == null) {
            photo.setImageDrawable(null);
        } else {
            ((NullableValue) screen.toolbar.value.value).showIn(photo);
        }
        for (BoundView part : new BoundView[] {screen.subtitleLabel, screen.titleLabel, screen.footerLabel, screen.statusLabel,
                screen.licenseView, screen.content, screen.leftIcon, screen.rightIcon, screen.primaryButton}) {
            View view = viewOf(part);
            if (part.enabled.value != null) {
                view.setEnabled((Boolean) part.enabled.value);
            }
            if (part.visible.value != null) {
                view.setVisibility((Boolean) part.visible.value ? View.VISIBLE : View.GONE);
            }
            EditableText input = inputs.get(part);
            if (input != null) {
                input.setValue((String) part.value.value);
                input.setError((String) ((TextComponent) part).error.value);
            } else if (part.value.value instanceof String) {
                ((TextView) view).setText((String) part.value.value);
            }
        }
        Params dialog = screen.actions.shown;
        if (dialog != null && dialog != shownDialog) {
            shownDialog = dialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(dialog.title).setMessage(dialog.message).setCancelable(false);
            SupplierPair button = dialog.buttons.isEmpty() ? null : dialog.buttons.get(0);
            if (dialog.buttons.size() > 1) {
                // A choice of several (the photo's sources): each is a row.
                CharSequence[] labels = new CharSequence[dialog.buttons.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = dialog.buttons.get(i).provider.label;
                }
                builder.setItems(labels, (shown, which) -> screen.actions.select(dialog.buttons.get(which)));
            } else if (button != null) {
                builder.setPositiveButton(button.provider.label, (shown, which) -> screen.actions.select(button));
            }
            if (dialog.cancel != null) {
                builder.setNegativeButton(dialog.cancel.provider.label, (shown, which) -> screen.actions.select(dialog.cancel));
            }
            builder.show();
        }
    }
}
