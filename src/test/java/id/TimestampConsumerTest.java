/*
 * Checks both modes of a timestamp consumer bound to a TimerState whose settings store always
 * reports a local time of 1 000 000 ms.
 */
package id;

import static org.junit.Assert.assertEquals;

import domain.PresenceState;

import org.junit.Test;

import settings.SettingsStore;
import timer.TimerState;

public class TimestampConsumerTest {

    private final TimerState timer = new TimerState(new SettingsStore() {
        @Override
        public long now() {
            return 1000000L;
        }
    });

    @Test
    public void presenceSetsTheOffsetToServerTimeMinusLocalTime() {
        // Mode 1 takes the server time from the presence state: 1 000 500 minus the local 1 000
        // 000 gives an offset of 500 ms.
        new TimestampConsumer(timer, 1).accept(new PresenceState(1000500L));
        assertEquals(500L, timer.offset);
    }

    @Test
    public void subscribingMarksTheTimerActive() {
        // Mode 0 accepts a null argument and sets the timer's active subject to true.
        new TimestampConsumer(timer, 0).accept(null);
        assertEquals(Boolean.TRUE, timer.activeSubject.getValue());
    }
}
