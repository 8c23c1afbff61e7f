/*
 * Checks TopUpBiMapper, whose integer constructor argument picks a two-argument function. These
 * functions read a string or long field from a JSONObject, compare trip records for sorting, and
 * test place, geo point and route point records for equality.
 */
package wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.GeoPoint;
import model.RoutePoint;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.PlaceRecord;

import trips.TripRecord;

@RunWith(RobolectricTestRunner.class)
public class TopUpBiMapperTest {

    /**
     * Builds a new mapper for every call, so nothing carries over between calls.
     */
    private static Object apply(int type, Object first, Object second) {
        return new TopUpBiMapper(type).apply(first, second);
    }

    /**
     * An anonymous TripRecord that returns a fixed start, end and position.
     */
    private static TripRecord trip(long start, long end, long position) {
        return new TripRecord() {
            public long startTime() {
                return start;
            }

            public long endTime() {
                return end;
            }

            public long position() {
                return position;
            }
        };
    }

    /**
     * A route point with the latitude first in its values, 0 second, and a label.
     */
    private static RoutePoint point(double latitude, String label) {
        RoutePoint point = new RoutePoint();
        point.values = new double[] {latitude, 0};
        point.label = label;
        return point;
    }

    @Test
    public void readsJsonFieldsAndGivesNullForAMissingOne() throws Exception {
        JSONObject record = new JSONObject("{\"name\":\"x\",\"time\":77}");
        // Under 1 a field is read as a string and under 2 as a long; a missing key or a mismatched
        // type gives null rather than an exception.
        assertEquals("x", apply(1, record, "name"));
        assertEquals(77L, apply(2, record, "time"));
        assertNull(apply(1, record, "other"));
        assertNull(apply(2, record, "name"));
    }

    @Test
    public void comparatorsOrderTrips() {
        // The two trips differ in every field: early starts first but ends later and has the
        // higher position. The orders below therefore show which way each comparator ranks: 10 and
        // 11 put late first, and 12 puts early first.
        TripRecord early = trip(100, 500, 2);
        TripRecord late = trip(200, 400, 1);
        List<TripRecord> trips = new ArrayList<>(Arrays.asList(early, late));
        trips.sort((a, b) -> (Integer) apply(10, a, b));
        assertEquals(Arrays.asList(late, early), trips);
        trips.sort((a, b) -> (Integer) apply(11, a, b));
        assertEquals(Arrays.asList(late, early), trips);
        trips.sort((a, b) -> (Integer) apply(12, a, b));
        assertEquals(Arrays.asList(early, late), trips);
    }

    @Test
    public void equalityChecks() {
        assertEquals(true, apply(8, new PlaceRecord(1, 2, "Home"), new PlaceRecord(1, 2, "Home")));
        // Labels compare case-sensitively, and GeoPoints with equal route points but different
        // second arguments are not equal.
        assertEquals(false, apply(8, new PlaceRecord(1, 2, "Home"), new PlaceRecord(1, 2, "home")));
        assertEquals(true, apply(13, new GeoPoint(point(1, "a"), null), new GeoPoint(point(1, "a"), null)));
        assertEquals(false, apply(13, new GeoPoint(point(1, "a"), "x"), new GeoPoint(point(1, "a"), "y")));
        assertEquals(true, apply(15, point(2, "b"), point(2, "b")));
    }
}
