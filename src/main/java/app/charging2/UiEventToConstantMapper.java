/*
 * Stateless mapper that replaces any view event with the single LocationTrigger instance.
 */
package app.charging2;

import app.domain.location.LocationTrigger;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each click of the view into a location request, the same request the refresh timer makes.
 */
public final class UiEventToConstantMapper<T, R> implements Function {
    /**
     * One shared instance serves every stream, since the mapper keeps no state.
     */
    public static final UiEventToConstantMapper INSTANCE = new UiEventToConstantMapper<>();

    @Override
    public Object apply(Object event) {
        // A null event is rejected with an exception, and an input that is not a UiEvent fails the
        // cast.
        Intrinsics.checkNotNullParameter((UiEvent) event, "it");
        return LocationTrigger.INSTANCE;
    }
}
