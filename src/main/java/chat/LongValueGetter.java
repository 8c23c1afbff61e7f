/*
 * Extracts a long sort key whose source type depends on kind: a ChatItem, an OfferEvent wrapping a
 * DayHeaderItem, an OrderListItem, or a HistoryEntry for every other kind.
 */
package chat;

import history.HistoryEntry;

import scheduledjobs.DayHeaderItem;
import scheduledjobs.OrderListItem;

import util.OfferEvent;

import java.util.function.ToLongFunction;

public final class LongValueGetter implements ToLongFunction {
	
    public final int kind;
    	
    public LongValueGetter(int kind) {
        this.kind = kind;
    }
	    
    @Override
    public long applyAsLong(Object source) {
    	switch (kind) {
    	   // Negated so that an ascending sort orders chat items newest first.
    	   case 0: return -((ChatItem) source).timestamp;
    	   case 1: return ((DayHeaderItem) ((OfferEvent) source).first).dayStart;
    	   case 2: return ((OrderListItem) source).time;
    	   default: return ((HistoryEntry) source).time;
    	}
    }
    
}
