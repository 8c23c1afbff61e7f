package tracking;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import reporting.Reporter;

import session.SessionEvent;

import settings.SettingsStore;

/**
 * Follows the driver's location fixes for the session events it holds.
 */
public final class Tracker {
    public static final Logger LOGGER = Logger.forClass(Tracker.class);
    /** 1: the events that every rebuild starts from; 2: the tracker at work. */
    public final int kind;
    public final ArrayList<SessionEvent> events = new ArrayList<>();
    public Reporter reporter;
    public SettingsStore settings;
    /** The last fix processed, and when (epoch milliseconds). */
    public Object lastFix;
    public long lastFixTime;
    public boolean stopped;

    public Tracker(int kind) {
        this.kind = kind;
    }

    public void add(SessionEvent event) {
        events.add(event);
    }

    /** Takes the fixes in order; the last one is reported with the number of events followed. */
    public void process(List fixes) {
        if (stopped || fixes.isEmpty()) {
            return;
        }
        lastFix = fixes.get(fixes.size() - 1);
        lastFixTime = settings != null ? settings.now() : System.currentTimeMillis();
        if (reporter != null) {
            reporter.report(fixes.size() + " fixes for " + events.size() + " events, last " + lastFix);
        }
    }

    public void stop() {
        stopped = true;
    }
}
