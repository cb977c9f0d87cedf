/*
 * Rx mapper that replaces every UiEvent with the same constant, Defaults.DEFAULT_CHECK, so
 * downstream learns only that an event happened.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.config.Defaults;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UiEventMapper<T, R> implements Function<UiEvent, Object> {
    @NonNull
    public static final UiEventMapper<UiEvent, Object> instance =
            new UiEventMapper<>();

    @Override
    public Object apply(final UiEvent it) {
        // A null event throws here instead of being mapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return Defaults.DEFAULT_CHECK;
    }
}
