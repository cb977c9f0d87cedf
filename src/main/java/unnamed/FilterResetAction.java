/*
 * Kotlin function acting on the ListPresenter in arg$0. Kind 0 handles a reset of all filters by
 * tracking an event and starting an asynchronous reset whose result is fed into the presenter's
 * changes. Kind 1 ends the activity of the presenter's view with result -1. Any other kind throws
 * a NullPointerException.
 */
package unnamed;

import android.app.Activity;

import app.vehicle.filter.FilterSourceMapper;
import app.vehicle.filter.StateConsumerAdapter;
import app.vehicle.filter.ListPresenter;
import app.presentation.PhoneInputView;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterResetAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Unit invoke(Unit obj) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit) obj;
                ListPresenter this_run = (ListPresenter) this.arg$0;
                this_run.analytics.trackEvent("filter", "reset_all");
                // The shown filter is read once and mapped through FilterSourceMapper to its
                // default, which is pushed into the changes: the presenter shows and saves it.
                io.reactivex.Single currentFilter = io.reactivex.Single.just(this_run.selection);
                FilterSourceMapper mapper = new FilterSourceMapper<>(this_run);
                // Works like currentFilter.flatMap(mapper): the Single that the mapper returns
                // supplies the emitted value.
                io.reactivex.Single resetFilter = new io.reactivex.internal.operators.single.SingleFlatMap<>(currentFilter, mapper);
                Intrinsics.checkNotNullExpressionValue(resetFilter, "currentFilter\n          \u2026 = false) }\n            }");
                // The Disposable returned here is passed, with viewAliveDisposables, to the
                // following call.
                Disposable disposable = v1.c.n0.a.f(resetFilter, new StateConsumerAdapter(this_run.changes), null, 2);
                io.reactivex.disposables.CompositeDisposable whileViewAlive = this_run.viewAliveDisposables;
                Intrinsics.checkNotNullExpressionValue(whileViewAlive, "whileViewAlive");
                v1.c.l0.a.b(disposable, whileViewAlive);
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit2 = (Unit) obj;
                Activity activity = ((PhoneInputView) ((ListPresenter) this.arg$0).view).getActivity();
                // -1 equals Activity.RESULT_OK, and setting it before finish is what lets the
                // calling activity receive it.
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }

    public FilterResetAction(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
