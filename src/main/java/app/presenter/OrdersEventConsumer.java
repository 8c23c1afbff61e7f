/*
 * One consumer class whose int type picks how an incoming stream value becomes work for an
 * OrdersPresenter: emitting screen commands, setting the selected job type, building a calendar
 * event or signalling the authorization subject. Any type without its own case, such as 6, treats
 * the value as a job collection to show.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import calendar.CalendarEvent;
import command.OrdersCommand;
import command.OrdersFilter;
import common.Signal;
import domain.ProfileKey;
import entity.JobType;
import session.SessionEvent;
import settings.Preferences;
import settings.StatusEvent;
import tuples.ValueGroup;
import tuples.ValuePair;

public final class OrdersEventConsumer implements Consumer {
	public final int type;
	public final OrdersPresenter owner;

	public OrdersEventConsumer(OrdersPresenter owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void accept(Object value) {
		switch (type) {
			default: {
				Collection jobs = (Collection) value;
				owner.emitWith(OrdersCommand.SHOW_JOBS, jobs);
				return;
			}
			case 0: {
				StatusEvent event = (StatusEvent) value;
				OrdersCommand command;
				// Status kinds map by ordinal: kinds 1, 2 and 3 each map to one command, and any
				// other kind emits nothing.
				switch (event.kind.ordinal()) {
					case 1:
						command = OrdersCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED;
						break;
					case 2:
						command = OrdersCommand.REQUEST_ADD_CREDIT;
						break;
					case 3:
						command = OrdersCommand.NOTIFY_SWITCHING_SUBSCRIPTION;
						break;
					default:
						return;
				}
				owner.emit(command);
				return;
			}
			case 1: {
				ValuePair counts = (ValuePair) value;
				// Picks OFFER only when the first count is zero and the second is positive; for
				// example (0, 3) gives OFFER, while (2, 5) or (0, 0) give ORDER.
				owner.orderTypeState.onNext(((Integer) counts.first).intValue() != 0 || ((Integer) counts.second).intValue() <= 0
						? JobType.ORDER
						: JobType.OFFER);
				return;
			}
			case 2: {
				ValueGroup group = (ValueGroup) value;
				Integer orderCount = (Integer) group.first;
				Integer offerCount = (Integer) group.second;
				JobType selected = (JobType) group.last;
				// The filter always lists ORDER and then OFFER with their counts, plus the type
				// that is currently selected.
				List list = Arrays.asList(new ValuePair[]{new ValuePair(JobType.ORDER, orderCount), new ValuePair(JobType.OFFER, offerCount)});
				owner.emitWith(OrdersCommand.SET_FILTER, new OrdersFilter(list, selected));
				return;
			}
			case 3: {
				Preferences preferences = (Preferences) owner.session().preferences;
				owner.emitWith(OrdersCommand.ENABLE_PREORDERS_WHEN_OFFLINE, preferences.preordersWhenOffline);
				return;
			}
			case 4: {
				SessionEvent order = (SessionEvent) value;
				// A newly assigned order is offered for the calendar only once
				if (order.status() == ProfileKey.ASSIGNED && !order.calendarNotified) {
					String title = owner.resources.texts().preorderCalendarTitle(owner.host.config.appName.get());
					String place = owner.store.format(order.place()).toText();
					String details = order.note();
					Long startTime = order.startTime();
					// The event is kept on the presenter so the add-to-calendar action can export
					// it later.
					owner.mainLifecycle = new CalendarEvent(title, place, details, startTime);
					owner.emit(OrdersCommand.NOTIFY_FUTURE_ORDER_CREATED);
					order.calendarNotified = true;
				}
				return;
			}
			case 5:
				owner.authorizationState.onNext(Signal.INSTANCE);
				return;
		}
	}
}
