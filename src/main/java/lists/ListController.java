/*
 * Keeps two trackers: items, which addItems feeds and never replaces, and current, which rebuild
 * discards and recreates. updateItems passes the connection flag to the host and rebuilds only
 * when the flag is true, while replaceItems always rebuilds. A rebuild stops and empties the old
 * current tracker, builds a new one wired to the filter and adapter fields, copies into it each
 * tracked event whose request carries offer details, processes the incoming list and then emits a
 * clear signal on the host.
 */
package lists;

import app.domain.usecase.RideSessionManager;
import app.imagereader.Sorter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import listeners.ItemListener;

import model.OfferDetails;
import model.OfferRequest;

import model.ConfigSnapshot;

import reporting.Reporter;

import session.SessionEvent;

import signal.ClearSignal;

import tracking.Tracker;

import settings.SettingsStore;

public final class ListController implements ItemListener {

    public final RideSessionManager host;
    public final Tracker items = new Tracker(1);
    public Tracker current = new Tracker(2);
    public SettingsStore adapter;
    public Sorter sorter;
    public Reporter filter;

    public ListController(RideSessionManager rideSessionManager) {
        this.host = rideSessionManager;
    }

    @Override
    public final void updateItems(AbstractList list, boolean z2) {
        this.host.connectedSubject.onNext(z2);
        if (z2) {
            rebuild(list);
        }
    }

    @Override
    public final void replaceItems(AbstractList list) {
        rebuild(list);
    }

    /**
     * The filter and adapter are read only here, so assigning them later takes effect at the next
     * rebuild.
     */
    public final void rebuild(AbstractList list) {
        this.current.stop();
        this.current.events.clear();
        this.current.reporter = null;
        Tracker tracker = new Tracker(2);
        this.current = tracker;
        tracker.reporter = this.filter;
        tracker.settings = this.adapter;
        Iterator it = this.items.events.iterator();
        while (it.hasNext()) {
            SessionEvent sessionEvent = (SessionEvent) it.next();
            // Each event's request must be an OfferRequest for this cast to work; events whose
            // details are null are left out of the new tracker.
            OfferDetails details = ((OfferRequest) sessionEvent.request).details;
            if (details != null) {
                sessionEvent.snapshot = details.snapshot();
                this.current.add(sessionEvent);
            }
        }
        this.current.process(list);
        this.host.eventSubject.onNext(ClearSignal.INSTANCE);
    }

    @Override
    public final void addItem(ConfigSnapshot configSnapshot) {
        // A single snapshot goes to the current tracker only, so it is lost at the next rebuild,
        // unlike the lists passed to addItems.
        this.current.process(Collections.singletonList(configSnapshot));
    }

    @Override
    public final void addItems(ArrayList arrayList) {
        this.items.process(arrayList);
        this.host.locationReporter.report(arrayList);
    }
}
