/*
 * Maps any UiEvent that reaches it to a SessionViewModel.Retry built from the owning
 * ErrorMessageMapper's charging session. The event's content is used only for the null check.
 */
package app.business.details;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UiEventMapper2<T, R> implements Function {

    public final ErrorMessageMapper owner;

    public UiEventMapper2(ErrorMessageMapper errorMessageMapper) {
        this.owner = errorMessageMapper;
    }

    @Override
    public final Object apply(Object o) {
        UiEvent it = (UiEvent) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return new SessionViewModel.Retry(this.owner.resources);
    }
}
