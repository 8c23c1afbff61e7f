/*
 * Drives a screen that searches for recipients by a typed query. Each normalized query that
 * differs from the last one is pushed into queryInput, whose switch-mapped search sends its
 * results to a RecipientsConsumer, and the search type is forced to phone number on start.
 * Choosing a contact sends a chat request through the interactor, and that outcome also goes to a
 * RecipientsConsumer.
 */
package app.presenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import action.PhoneSearchActionType;
import clicks.ClickHandler;
import command.PhoneSearchCommand;
import contacts.ContactsRepository;
import app.di.AppComponent;
import entity.Contact;
import app.search.SearchType;
import factories.ProviderAdapter;
import factories.ScreenKey;
import features.SearchFilter;
import formatting.TextFormatter;
import util.Checks;
import qd.IconSet;
import interactor.DriverInteractor;
import interactor.InteractorCall;
import interactor.ResultMapper;
import labels.ScreenStrings;
import layouts.PhoneSearchLayout;
import location.Address;
import mappers.PresenterMapper;
import modules.InteractorModule;
import mvp.ChatRequest;
import navigation.ScreenArgs;
import phonesearch.PhoneSearchView;
import resources.AppResources;
import settings.Account;
import text.Queries;
import ui.UiAction;
import ui.ViewContext;
import view.ScreenView;
import widgets.Widget;

public final class PhoneSearchPresenter extends BaseScreenPresenter {

	public SearchType searchType;
	public String searchQuery;
	/**
	 * Carries queries wrapped in Optional, since RxJava subjects do not accept null items.
	 */
	public final PublishSubject queryInput = PublishSubject.create();
	public DriverInteractor interactor;

	public SearchFilter searchFilter;

	/**
	 * This is set after the base constructor returns, so it is not yet set while
	 * injectDependencies runs.
	 */
	public final Address resultsProvider = ((Account) session().account).address;

	public PhoneSearchPresenter(ScreenArgs view) {
		super(view);
		screenKey = new ScreenKey(27);
	}

	@Override
	public final void injectDependencies(AppComponent app) {
		searchFilter = new SearchFilter(
				new ProviderAdapter(new ProviderAdapter(
						(ContactsRepository) app.contactsProvider.get(),
						13),
						16),
				17);
		DriverInteractor provided = ((InteractorModule) app.interactorModule).interactor();
		Checks.checkProvided(provided);
		interactor = provided;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// switchMapSingle drops a search that is still running when a newer query arrives, so only
		// the latest query's result reaches the consumer.
		compositeDisposable.add(new ObservableSwitchMapSingle<>(queryInput, new PresenterMapper(this, 21), false)
				.subscribe(new RecipientsConsumer(this, 2)));

		SearchType type = SearchType.BY_PHONE_NUMBER;
		// searchType starts as null, so the first start always sets phone-number search and resets
		// the query; a later start with that type already set changes nothing here.
		if (searchType != type) {
			searchType = type;
			emitWith(PhoneSearchCommand.SET_SEARCH_TYPE, type);
			String query = Queries.normalize(null);
			// The query is pushed only when it differs, which keeps the same query from starting
			// the search again.
			if (!Objects.equals(searchQuery, query)) {
				searchQuery = query;
				queryInput.onNext(Optional.ofNullable(query));
			}
		}
		// При открытии экрана фокус на вводе номера телефона
		emit(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
	}

	@Override
	public final ScreenView createView(ViewContext id) {
		PhoneSearchView view = new PhoneSearchView(id, 7);
		PhoneSearchLayout layout = (PhoneSearchLayout) view.layout;
		Widget backButton = layout.backButton;
		IconSet icons = view.icons;
		backButton.setContent(icons.icon("ARROW_LEFT"));
		Widget hintLabel = layout.hintLabel;
		TextFormatter formatter = view.formats();
		AppResources resources = view.resources;
		// The hint is formatted from parts 1 and 2 of the phone format resource.
		hintLabel.setContent(formatter.format(resources.phoneFormat().part(1), resources.phoneFormat().part(2)));
		ScreenStrings strings = view.strings();
		layout.titleLabel.setContent(strings.phoneSearchTitle());
		layout.contactsIcon.setContent(icons.icon("IC_USER"));
		layout.contactsLabel.setContent(strings.addFromContacts());
		layout.contactsLabel.setVisible(false);
		layout.contactsButton.setOnClick(new ClickHandler(19));
		layout.phoneInput.setInputType(257);
		return view;
	}

	@Override
	public final void handleAction(UiAction action) {
		Object value = action.payload;
		switch (((PhoneSearchActionType) action.type).ordinal()) {
			case 0:
				close();
				return;
			case 1:
				emit(PhoneSearchCommand.REQUEST_SEARCH_TYPE);
				return;
			case 2: {
				SearchType type = (SearchType) value;
				// This is the same reset as on start: choosing a new type clears the query, and
				// choosing the current type only refocuses the input.
				if (searchType != type) {
					searchType = type;
					emitWith(PhoneSearchCommand.SET_SEARCH_TYPE, type);
					String query = Queries.normalize(null);
					if (!Objects.equals(searchQuery, query)) {
						searchQuery = query;
						queryInput.onNext(Optional.ofNullable(query));
					}
				}
				emit(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
				return;
			}
			case 3:
				emit(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
				return;
			case 4: {
				// Typed text is normalized first, so inputs that normalize to the same query start
				// no new search.
				String query = Queries.normalize((String) value);
				if (!Objects.equals(searchQuery, query)) {
					searchQuery = query;
					queryInput.onNext(Optional.ofNullable(query));
				}
				return;
			}
			case 5:
				emit(PhoneSearchCommand.REQUEST_PHONE_FROM_CONTACTS);
				return;
			case 6: {
				Contact chatEvent = (Contact) value;
				// The request carries the current search type along with the chosen contact.
				ChatRequest request = new ChatRequest(interactor, chatEvent, searchType, 3);
				InteractorCall continuation = new InteractorCall(interactor, 14);
				// The request runs as a Maybe, which may complete with no result, and the mapped
				// result goes to the type 1 RecipientsConsumer.
				Maybe maybe = interactor.requests.executeMaybe(this, request, continuation);
				compositeDisposable.add(
						new MaybeMap<>(maybe, new ResultMapper(8))
								.subscribe(new RecipientsConsumer(this, 1)));
				return;
			}
			default:
				return;
		}
	}
}
