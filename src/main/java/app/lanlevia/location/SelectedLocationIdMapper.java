/*
 * Extracts the AvaId held in an Optional.Some.
 */
package app.lanlevia.location;

import app.optional.Optional;
import app.time.duration.AvaId;
import io.reactivex.functions.Function;

public final class SelectedLocationIdMapper<T, R> implements Function {

    public static final SelectedLocationIdMapper instance = new SelectedLocationIdMapper<>();

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;

        x1.m.b.i.d(optional, "it");
        // The cast assumes SelectedLocationFilter already ran; any value that is not Some throws
        // ClassCastException here.
        return (AvaId) ((Optional.Some) optional).value;
    }
}
