/*
 * Drives the orders screen. On start it builds count streams from stored orders and from cached
 * plus live offers. It shares their combination between a one-time pick of the starting job type
 * and a filter that follows the selected type, and it subscribes to session, order and offer
 * updates, all routed through OrdersEventConsumer by type. User actions change the selected type,
 * accept, decline or open jobs, toggle preorders while offline by saving preferences, and export a
 * calendar event. Progress shows while a preferences save runs, using the cached save task kept on
 * the session.
 */
package app.presenter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import action.OrdersActionType;
import app.analytics.Analytics;
import analytics.EventParams;
import cache.OfferCache;
import calendar.CalendarEvent;
import clicks.ClickHandler;
import command.OrdersCommand;
import common.Signal;
import device.CalendarService;
import app.di.AppComponent;
import disposal.DisposableUtils;
import entity.Job;
import entity.JobType;
import entity.Offer;
import app.factory.ModelFactory;
import app.factory.ViewModelFactory;
import factories.ScreenKey;
import features.CalendarExporter;
import util.Checks;
import qd.IconSet;
import interactor.DriverInteractor;
import interactor.InteractorCall;
import interactor.InteractorErrorHandler;
import interactor.InteractorTask;
import dialog.JobConsumer;
import mappers.PresenterMapper;
import metrics.MetricsState;
import modules.InteractorModule;
import modules.PlaceFormatter;
import navigation.ScreenArgs;
import orders.ErrorFilter;
import orders.OrdersLayout;
import orders.OrdersView;
import orders.TabListener;
import render.Renderer;
import repository.OfferRepository;
import repository.OrderRepository;
import repository.RepositoryMapper;
import session.Session;
import session.SessionEvent;
import session.SessionAction;
import settings.Preferences;
import tabs.TabBar;
import ui.UiAction;
import ui.ViewContext;
import view.ScreenView;
import widgets.Widget;

public final class OrdersPresenter extends BaseScreenPresenter {

	public OfferRepository offerRepository;
	public OrderRepository userRepository;
	public DriverInteractor orderInteractor;
	public CalendarEvent mainLifecycle;
	public CalendarExporter orderPublisher;
	public PlaceFormatter store;

	/**
	 * This type 0 instance is reused for every accept result, so each result's status is mapped to
	 * a failure, credit or subscription command.
	 */
	public final OrdersEventConsumer orderEventConsumer = new OrdersEventConsumer(this, 0);
	/**
	 * Starts with a value so combineLatest over it and the job type can emit right away; each new
	 * Signal makes the job list pipeline run again.
	 */
	public final BehaviorSubject authorizationState = BehaviorSubject.createDefault(Signal.INSTANCE);
	/**
	 * Holds the selected job type, which is ORDER until the first counts or a user choice set it.
	 */
	public final BehaviorSubject orderTypeState = BehaviorSubject.createDefault(JobType.ORDER);
	public Disposable progressDisposable;

	public OrdersPresenter(ScreenArgs view) {
		super(view);
		screenKey = new ScreenKey(29);
	}

	@Override
	public final void onStart() {

		super.onStart();

		Session mainSession = session();
		// Reattaches the progress indicator if a preferences save that began before this start is
		// still running.
		updateProgress();
		Observable orders = userRepository.orders();
		ObservableMap orderCounts = new ObservableMap<>(orders, new RepositoryMapper(14));
		ObservableMap taxiOrderStream = new ObservableMap<>(orderCounts, new OrdersFunction(11));
		OfferCache syncUseCase = offerRepository.store.cache;
		PublishSubject updates = syncUseCase.updates;
		ArrayList cached = syncUseCase.items.snapshot();
		// The snapshot taken now is replayed before live updates, so offers that are already
		// cached are counted from the first emission.
		Observable offers = Observable.concat(Observable.fromIterable(cached), updates);
		ObservableMap offerCounts = new ObservableMap<>(offers, new RepositoryMapper(10));
		Observable combined = Observable.combineLatest(taxiOrderStream, new ObservableMap<>(offerCounts, new OrdersFunction(12)), new OrdersFunction(13));
		ObservablePublish publish = new ObservablePublish<>(combined);
		// Publish with ref count makes the one-time take and the filter combination share a single
		// subscription to the combined counts instead of building it twice.
		ObservableRefCount containsOwnOrderSource = new ObservableRefCount<>(publish);

		Disposable sessionChanges = mainSession.changes.subscribe(new OrdersEventConsumer(this, 3));
		Disposable orderUpdates = userRepository
				.source
				.client
				.orderUpdates
				.subscribe(new OrdersEventConsumer(this, 4));
		Disposable offerUpdates = offerRepository
				.offerUpdates()
				.subscribe(new OrdersEventConsumer(this, 5));
		Observable orderTypes = orderTypeState;
		compositeDisposable.addAll(
				sessionChanges,
				orderUpdates,
				offerUpdates,
				Observable.combineLatest(orderTypes.distinctUntilChanged(), authorizationState, new OrdersFunction(14))
						.map(new PresenterMapper(this, 22))
						.map(new OrdersFunction(15))
						.subscribe(new OrdersEventConsumer(this, 6)),
				new ObservableTake<>(containsOwnOrderSource, 1)
						.subscribe(new OrdersEventConsumer(this, 1)),
				Observable.combineLatest(containsOwnOrderSource,
								orderTypes,
								new OrdersFunction(10))
						.subscribe(new OrdersEventConsumer(this, 2)));
	}

	@Override
	public final void onStop() {
		super.onStop();
		// The progress subscription is kept outside compositeDisposable, so it is disposed here on
		// its own.
		DisposableUtils.dispose(progressDisposable);
	}

	@Override
	public final void handleAction(UiAction action) {
		CompositeDisposable disposables = compositeDisposable;
		Object value = action.payload;
		switch (((OrdersActionType) action.type).ordinal()) {
			case 0:
				close();
				break;
			case 1: {
				Boolean reputation = (Boolean) value;
				boolean isChecked = reputation;
				int level = MetricsState.level;
				Analytics.logEvent("Driver_Preorders_OnOff", new EventParams(isChecked, 2));
				Session hintsSource = session();
				Disposable saving = hintsSource.saveDisposable;
				// A new save starts only when no earlier one is still running
				if (saving == null || saving.isDisposed()) {
					// The current preferences object is copied and only the copy is changed before
					// it is passed to save.
					Preferences settingData = ((Preferences) hintsSource.preferences).copy();
					settingData.preordersWhenOffline = reputation;
					Completable schedulingTask = hintsSource.save(settingData).onErrorComplete(new ErrorFilter(27));
					// The save is wrapped in a cache and kept as saveTask, so updateProgress can
					// subscribe to the same running save without starting it again.
					CompletableCache cache = (CompletableCache) (hintsSource.saveTask = new CompletableCache(schedulingTask));
					SessionAction finish = new SessionAction(hintsSource, 1);
					// saveDisposable is what later checks read to tell whether a save is still
					// running.
					hintsSource.saveDisposable = new CompletableDoFinally(cache, finish)
							.onErrorComplete(new ErrorFilter(27))
							.subscribe();
				}
				// This runs even when a save was already in progress, so progress is shown for
				// whichever save is active.
				updateProgress();
				break;
			}
			case 2: {
				JobType orderType = (JobType) value;
				orderTypeState.onNext(orderType);
				break;
			}
			case 3: {
				Job targetEvent = (Job) value;
				// Orders and offers go to different interactor tasks, and a job of any other type
				// does nothing.
				if (targetEvent.type() == JobType.ORDER) {
					DriverInteractor interactor = orderInteractor;
					SessionEvent order = (SessionEvent) targetEvent;
					disposables.addAll(interactor.execute(this, new ViewModelFactory(interactor, order, 0), new InteractorErrorHandler(interactor, 7))
							.subscribe());
					break;
				}
				if (targetEvent.type() == JobType.OFFER) {
					DriverInteractor interactor = orderInteractor;
					Offer offerEvent = (Offer) targetEvent;
					disposables.addAll(interactor.execute(this, new ModelFactory(interactor, offerEvent, 0), new InteractorErrorHandler(interactor, 4))
							.subscribe(new JobConsumer(17, this, targetEvent)));
				}
				break;
			}
			case 4: {
				Offer offer = (Offer) value;
				// An offer that already has a response is not accepted again.
				if (offer.response != null) {
					break;
				}
				disposables.addAll(offerRepository
						.accept(offer)
						.subscribe(orderEventConsumer));
				break;
			}
			case 5:
				offerRepository.decline((Offer) value);
				break;
			case 6: {
				DriverInteractor interactor = orderInteractor;
				disposables.addAll(interactor.execute(this, new InteractorTask(interactor, 16), new InteractorCall(interactor, 13))
						.subscribe());
				break;
			}
			case 7:
				Analytics.log("Preorder_AddToCalendar");
				// Exports the event that OrdersEventConsumer built most recently for an assigned
				// order.
				orderPublisher.addToCalendar(mainLifecycle);
				break;
			default:
				break;
		}
	}

	@Override
	public final void injectDependencies(AppComponent override) {
		offerRepository = (OfferRepository) override.offerRepositoryProvider.get();
		userRepository = override.userRepository();
		DriverInteractor provided = ((InteractorModule) override.interactorModule).interactor();
		Checks.checkProvided(provided);
		orderInteractor = provided;
		// The calendar service comes from the parent component, not from this one.
		orderPublisher = new CalendarExporter((CalendarService) ((AppComponent) override.parent).calendarProvider.get(), 14);
		store = (PlaceFormatter) override.placeFormatterProvider.get();
	}

	@Override
	public final ScreenView createView(ViewContext id) {
		AppComponent component = session().component;
		OrdersView view = new OrdersView(id, 2);
		view.placeFormatter = (PlaceFormatter) component.placeFormatterProvider.get();
		OrdersLayout layout = (OrdersLayout) view.layout;
		Widget backButton = layout.backButton;
		IconSet icons = view.icons;
		backButton.setContent(icons.icon("ARROW_LEFT"));
		layout.titleLabel.setContent(view.strings().ordersTitle());
		layout.subtitleLabel.setContent(view.strings().ordersSubtitle());
		layout.historyIcon.setContent(icons.icon("IC_ORDERS_HISTORY"));
		layout.historyLabel.setContent(view.strings().ordersHistory());
		layout.historyButton.setOnClick(new ClickHandler(29));
		TabBar tabs = layout.tabs;
		// Each listener change is followed by invalidating the tab renderer, when one is attached,
		// so the bar draws with the new listener.
		tabs.firstTabListener = new TabListener(view);
		Object renderer = tabs.renderer;
		if (renderer != null) {
			((Renderer) renderer).invalidate();
		}
		TabBar secondTabs = layout.tabs;
		secondTabs.secondTabListener = new TabListener(view);
		Object secondRenderer = secondTabs.renderer;
		if (secondRenderer != null) {
			((Renderer) secondRenderer).invalidate();
		}
		return view;
	}

	// Shows progress while a preferences save is still running
	public final void updateProgress() {
		Session sessionManager = session();
		Disposable progressDisposable = sessionManager.saveDisposable;
		// The cached save task is used only while its disposable is still live; otherwise nothing
		// is shown.
		Completable activeCall = progressDisposable != null && !progressDisposable.isDisposed()
				? sessionManager.saveTask
				: null;

		if (activeCall != null) {
			// Any earlier progress subscription is disposed first, so two finally actions are not
			// left waiting on saves.
			DisposableUtils.dispose(this.progressDisposable);
			emitWith(OrdersCommand.SHOW_PROGRESS, Boolean.TRUE);
			Disposable uiUpdateSubscription = activeCall
					.doFinally(new PresenterAction(this, 2))
					.subscribe();
			this.progressDisposable = uiUpdateSubscription;
		}
	}
}
