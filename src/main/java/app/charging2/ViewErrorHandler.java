/*
 * Error callback that resets the search view by clearing it. The throwable is only null-checked
 * and then dropped, so nothing about the cause reaches the view.
 */
package app.charging2;

import app.presentation.SearchContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final SearchContract view;

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.view.clearSearch();
        return Unit.INSTANCE;
    }

    public ViewErrorHandler(SearchContract view) {
        super(1);
        this.view = view;
    }
}
