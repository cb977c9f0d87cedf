/*
 * A singleton marker. The private constructor makes INSTANCE the only value, so triggers carry no
 * data and compare by identity.
 */
package app.domain.location;

/**
 * The one value of a location request: each request for the location details, whether it comes
 * from the refresh timer, a click or the start of the screen, is this same trigger.
 */
public final class LocationTrigger {
    public static final LocationTrigger INSTANCE = new LocationTrigger();

    private LocationTrigger() {
    }

    @Override
    public String toString() {
        return "LocationTrigger";
    }
}
