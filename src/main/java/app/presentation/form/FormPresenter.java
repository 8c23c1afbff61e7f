/*
 * Presents a form screen in one of two modes and turns its widget input into one merged event
 * stream, while applying incoming events back to the widgets. The constructor fixes the mode,
 * builds the matching screen and sets its static texts and row binder. events() produces the
 * stream: createItems plus, in mode 1, the mode button. handleAction routes each incoming action
 * to handleEvent, which handles mode-1 custom events itself and passes all others to
 * handleSimpleEvent. The editable flag is shared with FieldPresenter, which reads it when binding
 * rows and filtering clicks.
 */
package app.presentation.form;

import callbacks.ScreenCallback;
import app.screen.SwitchBiFunction;

import core.Action;
import core.Storage;

import customevents.ActionKind;
import customevents.CustomEvent;

import app.payment.ActionSupplier;

import app.dialog.Params;
import app.dialog.ParamsBuilder;

import app.dispatch.ResponseHolder;

import events.Event;
import events.EventType;

import app.action.CheckoutCustomAction;
import app.payment.CheckoutAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;

import listing.ListingController;
import listing.ListingItem;

import messaging.MessageSender;

import presenters.BasePresenter;
import presenter.ProgressEvent;

import messaging.Texts;

import results.ResultType;

import selectors.SelectorFunction;

import settings.SettingsState;

import texts.Labels;

import utils.FieldUtils;

import widgets.FormInput;
import widgets.OptionInput;
import widgets.ScreenBase;

public final class FormPresenter extends BasePresenter
{
	/**
	 * Fixed at construction; selects the screen type, the event wiring and whether custom events
	 * are handled.
	 */
	public final int mode;
	/**
	 * Starts true; only event type 2 changes it, and FieldPresenter and the image menu read it.
	 */
	public boolean editable;
	/**
	 * Replaced by a new subject on every createItems call; anything pushed to it is merged into
	 * the event stream.
	 */
	public PublishSubject changeSubject;

	public FormPresenter(Storage storage, int mode)
	{
		super(storage);
		// set before the screen is created, which reads it
		this.mode = mode;
		this.screen = createScreen();
		this.editable = true;

		Texts strings = this.sender.strings();
		FormScreen screen = (FormScreen) this.screen;

		screen.navigationButton.setIcon(iconProvider.icon("ARROW_LEFT"));
		screen.navigationButton.setDescription(strings.backText());
		screen.secondaryField.setText(strings.secondaryFieldText());
		screen.actionField.setText(strings.saveText());
		// Rows of the field list are bound by a FieldPresenter that reads this presenter's
		// editable flag and sender texts.
		screen.tertiaryField.setBinder(new FieldPresenter(this));
	}

	@Override
	public Observable events()
	{
		int modeId = this.mode;
		switch (modeId)
		{
			case 1:
				{
					// Mode 1 adds the extended screen's mode button, throttled and mapped to
					// CHANGE_MODE, to the common form stream.
					Observable observable = createItems();

					ResponseHolder holder = new ResponseHolder(this, new SwitchBiFunction(23));
					holder.throttleAndAdd(((extended.ExtendedScreen) this.screen).modeButton, CheckoutCustomAction.CHANGE_MODE);
					return Observable.merge(observable, holder.toObservable());
				}
			default:
				return createItems();
		}
	}

	@Override
	public final ScreenBase createScreen()
	{
		// Mode 0 gets the plain screen; every other mode gets the extended screen, whose status
		// widget is attached after construction.
		int modeId = this.mode;
		switch (modeId)
		{
			case 0:
				return new SimpleFormScreen(this);
			default:
				{
					extended.ExtendedScreen screen = new extended.ExtendedScreen(this);

					deletion.IntFactory factory = new deletion.IntFactory(2);
					screen.statusField = new OptionInput(screen, factory);

					return screen;
				}
		}
	}

	@Override
	public void handleAction(Action action)
	{
		int modeId = this.mode;

		// Both branches cast the action to Event and reach handleEvent, so an action that is not
		// an Event throws ClassCastException.
		switch (modeId)
		{
			case 1:
				handleEvent((Event) action);
				return;
			default:
				handleGenericEvent(action);
				return;
		}
	}

	public final Observable createItems()
	{
		this.changeSubject = PublishSubject.create();

		ResponseHolder holder = new ResponseHolder(this, new SwitchBiFunction(16));

		FormScreen formScreen = (FormScreen) this.screen;

		// Button presses are throttled before becoming EXIT and SAVE actions.
		holder.throttleAndAdd(formScreen.navigationButton, CheckoutAction.EXIT);
		holder.throttleAndAdd(formScreen.actionField, CheckoutAction.SAVE);

		PublishSubject clicks = formScreen.tertiaryField.clicks;
		ObservableFilter clickFilter = new ObservableFilter(clicks, new SelectorFunction(17));
		// Field clicks go through the FieldPresenter predicate. This drops clicks on locked
		// fields, and clicks on empty fields while the form is read-only.
		ObservableFilter editableFilter = new ObservableFilter(clickFilter, new FieldPresenter(this));
		holder.addStream(new ObservableMap(editableFilter, new SelectorFunction(18)));

		PublishSubject toggleEvents = formScreen.toggleField.events;
		ObservableFilter toggleFilter = new ObservableFilter(toggleEvents, new scheduledjobs.OfferFunctions(1));
		ObservableMap toggleMap = new ObservableMap(toggleFilter, new SelectorFunction(19));
		holder.addStream(new ObservableMap(toggleMap, new SelectorFunction(20)));

		// Dialog results and pushes to changeSubject join the stream unchanged.
		holder.addStream(formScreen.dialog.results);
		holder.addStream(this.changeSubject);

		return holder.toObservable();
	}

	// In mode 1 custom events are handled here, all other events go to handleSimpleEvent.
	public void handleEvent(Event event)
	{
		int modeId = this.mode;
		switch (modeId)
		{
			case 1:
				if (event.type != EventType.CUSTOM)
				{
					handleSimpleEvent(event);
					return;
				}

				Action customEvent = (CustomEvent) event.payload;

				// The custom action kind ordinal picks the widget update: 0 sets the mode button
				// text, 1 its checked state, 2 the status line, 3 the web action, 4 the extras
				// dialog. Other ordinals change nothing.
				int actionKind = ((ActionKind) customEvent.type).ordinal();
				Object value = customEvent.payload;

				if (actionKind == 0)
				{
					((extended.ExtendedScreen) this.screen).modeButton.setText(
						((Boolean) value).booleanValue()
							? this.sender.strings().modeEnabledText()
							: this.sender.strings().modeDisabledText());
				} else if (actionKind == 1)
				{
					FormInput modeButton = ((extended.ExtendedScreen) this.screen).modeButton;
					modeButton.checkedRelay.update((Boolean) value);
				} else if (actionKind == 2)
				{
					ResultType result = (ResultType) value;
					Labels labels = this.sender.labels();
					String text = null;
					SettingsState state = null;

					// Result ordinals 0 and 1 show started and pending text in NORMAL state, 2
					// shows success in SUCCESS, and 3 shows error in ERROR. A null result leaves
					// text and state null, and any other ordinal leaves text null with NORMAL
					// state, which hides the field.
					if (result != null)
					{
						state = SettingsState.NORMAL;
						int ordinal = result.ordinal();
						if (ordinal != 0)
						{
							if (ordinal != 1)
							{
								if (ordinal != 2)
								{
									if (ordinal == 3)
									{
										text = labels.statusErrorText();
										state = SettingsState.ERROR;
									}
								} else
								{
									text = labels.statusSuccessText();
									state = SettingsState.SUCCESS;
								}
							} else
							{
								text = labels.statusPendingText();
							}
						} else
						{
							text = labels.statusStartedText();
						}
					}

					extended.ExtendedScreen screen = (extended.ExtendedScreen) this.screen;
					screen.statusField.setText(text);
					// The field is shown only while a status text exists.
					screen.statusField.setVisible(text != null);
					screen.statusField.setState(state);
				} else if (actionKind == 3)
				{
					// True shows the web action with a StringFactory over the sender's strings;
					// false hides it.
					if (((Boolean) value).booleanValue())
					{
						((extended.ExtendedScreen) this.screen).webAction
							.show(new factories.StringFactory(this.sender.strings(), 1));
					} else
					{
						((extended.ExtendedScreen) this.screen).webAction.hide();
					}
				} else if (actionKind == 4)
				{
					Labels labels = this.sender.labels();

					// The extras dialog carries a title, a message, one button and one option.
					ParamsBuilder builder = new ParamsBuilder(4);
					builder.title = labels.extrasTitle();
					builder.message = labels.extrasMessage();

					builder.addButton(new ActionSupplier(11), this.sender.strings().dismissText());
					builder.addOption(new ActionSupplier(12), this.sender.strings().extrasOptionText());

					Params params = builder.build();

					((extended.ExtendedScreen) this.screen).dialog.show(params);
				}
				break;
			default:
				handleSimpleEvent(event);
				break;
		}
	}

	public final void handleSimpleEvent(Event event)
	{
		// Dispatches on the event type's ordinal; ordinals above 9 are ignored.
		int eventType = ((EventType) event.type).ordinal();
		ScreenBase screen1 = this.screen;
		MessageSender sender = this.sender;
		Object value = event.payload;

		Texts strings;

		switch (eventType)
		{
			case 0:
				boolean badge = ((Boolean) value).booleanValue();

				FormScreen formScreen = (FormScreen) screen1;
				controls.NavigationButton backButton = formScreen.navigationButton;

				String backButtonKey;
				// A true payload switches the back control to a close icon with close text; false
				// restores the arrow and back text.
				if (badge)
				{
					backButtonKey = "CROSS";
				} else
				{
					backButtonKey = "ARROW_LEFT";
				}

				backButton.setIcon(iconProvider.icon(backButtonKey));

				formScreen.navigationButton.setDescription(badge ? sender.strings().closeText() : sender.strings().backText());
				break;
			case 1:
				boolean booleanValue = ((Boolean) value).booleanValue();

				strings = sender.strings();

				// True shows the editable title and the save button; false shows the read-only
				// title and hides save.
				if (booleanValue)
				{
					((FormScreen) screen1).primaryField.setText(strings.editableTitleText());
					((FormScreen) screen1).actionField.setVisible(true);
				} else
				{
					((FormScreen) screen1).primaryField.setText(strings.readOnlyTitleText());
					((FormScreen) screen1).actionField.setVisible(false);
				}
				break;
			case 2:
				// FieldPresenter reads this flag when it binds rows and filters clicks, so the
				// listing, when already created, is refreshed after the change.
				this.editable = ((Boolean) value).booleanValue();

				ListingItem item = (ListingItem) ((FormScreen) screen1).tertiaryField.listing;
				if (item != null)
				{
					((ListingController) item).refresh();
				}
				break;
			case 3:
				((FormScreen) screen1).actionField.loadingRelay.update((Boolean) value);
				break;
			case 4:
				((FormScreen) screen1).tertiaryField.setItems(
					FieldUtils.mapAll(
						(Collection) value,
						new ActivityFieldGetter(1)));
				break;
			case 5:
				strings = sender.strings();

				// Document menu: two options and a cancel entry.
				ParamsBuilder builder = new ParamsBuilder(4);
				builder.addOption(new ActionSupplier(7), strings.documentMenuFirstText());
				builder.addOption(new ActionSupplier(8), strings.sharedMenuOptionText());

				builder.addCancel(new ActionSupplier(9), sender.strings().dismissText());

				Params params = builder.build();

				((FormScreen) screen1).dialog.show(params);
				break;
			case 6:
				boolean isTertiary = ((Boolean) value).booleanValue();

				strings = sender.strings();

				// The image menu always has its first option and cancel; an editable form adds two
				// options, and a true payload adds a fifth.
				ParamsBuilder menuBuilder = new ParamsBuilder(4);
				menuBuilder.addOption(new ActionSupplier(2), strings.imageMenuFirstText());

				menuBuilder.addCancel(new ActionSupplier(9), sender.strings().dismissText());

				if (this.editable)
				{
					menuBuilder.addOption(new ActionSupplier(3), strings.imageMenuSecondText());
					menuBuilder.addOption(new ActionSupplier(4), strings.sharedMenuOptionText());

					if (isTertiary)
					{
						menuBuilder.addOption(new ActionSupplier(5), strings.imageMenuExtraText());
					}
				}

				Params menuParams = menuBuilder.build();

				((FormScreen) screen1).dialog.show(menuParams);
				break;
			case 7:
				// The message depends on whether the payload is ProgressEvent.CAMERA; any other
				// value, including null, gets the other-source text.
				ProgressEvent progress = (ProgressEvent) value;

				strings = sender.strings();

				ParamsBuilder sourceBuilder = new ParamsBuilder(4);
				sourceBuilder.title = strings.sourceDialogTitleText();
				sourceBuilder.message = progress == ProgressEvent.CAMERA
					? strings.cameraSourceText()
					: strings.otherSourceText();

				sourceBuilder.addButton(new ActionSupplier(1), platform().actionText());
				sourceBuilder.addCancel(new ActionSupplier(9), strings.dismissText());

				Params sourceParams = sourceBuilder.build();

				((FormScreen) screen1).dialog.show(sourceParams);
				break;
			case 8:
				// Runs only if a view is attached, passing the event to it through a
				// ScreenCallback.
				attachedView().ifPresent(new ScreenCallback(event, 8));
				break;
			case 9:
				strings = sender.strings();

				ParamsBuilder noticeBuilder = new ParamsBuilder(4);
				// Notice dialog with confirm and dismiss buttons.
				noticeBuilder.title = strings.noticeTitleText();
				noticeBuilder.message = strings.noticeMessageText();

				noticeBuilder.addButton(new ActionSupplier(6), strings.noticeConfirmText());
				noticeBuilder.addCancel(new ActionSupplier(9), strings.noticeDismissText());

				Params noticeParams = noticeBuilder.build();

				((FormScreen) screen1).dialog.show(noticeParams);
				break;
			default:
				return;
		}
	}

	public final void handleGenericEvent(Action action)
	{
		Event event = (Event) action;
		handleEvent(event);
	}
}
