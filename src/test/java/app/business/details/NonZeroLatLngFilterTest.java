/*
 * Feeds four positions through NonZeroLatLngFilter, used as an RxJava Predicate, and checks which
 * ones survive and in what order. Only the point with both coordinates at zero is dropped; a zero
 * on a single axis passes.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The map ignores a position of exactly 0,0 (no fix yet) and follows every other position, also
 * one on the equator or on the prime meridian.
 */
public class NonZeroLatLngFilterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void dropsOnlyTheZeroPosition() {
        LatLng amsterdam = new LatLng(52.37, 4.89);
        LatLng equator = new LatLng(0.0, 32.5);
        LatLng greenwich = new LatLng(51.48, 0.0);
        // The unchecked cast lets the filter's INSTANCE serve as a Predicate over LatLng; filter
        // keeps the order of the input.
        List<LatLng> kept = Observable.just(new LatLng(0.0, 0.0), amsterdam, equator, greenwich)
                .filter((Predicate<LatLng>) NonZeroLatLngFilter.INSTANCE)
                .toList()
                .blockingGet();
        assertEquals(Arrays.asList(amsterdam, equator, greenwich), kept);
    }
}
