/*
 * RxJava Function that uses its input only for a null check and returns the current value of the
 * BehaviorRelay in arg$0 as a FeedbackState; kinds 0 and 1 behave the same. Each upstream item is
 * thus replaced by a snapshot of the relay taken when the item arrives.
 */
package unnamed;

import app.charging.ui.AskFeedbackPresenter.FeedbackState;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderResultMapper<T, R> implements Function {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Object apply(Object object) {
        FeedbackState feedbackState;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(object, "it");
                Object value = ((com.jakewharton.rxrelay2.BehaviorRelay)this.arg$0).getValue();
                // getValue returns null while the relay has never received a value, and this check
                // then throws, so the relay must be seeded before any item arrives.
                Intrinsics.checkNotNull(value);
                feedbackState = (FeedbackState)value;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(object, "it");
                Object value = ((com.jakewharton.rxrelay2.BehaviorRelay)this.arg$0).getValue();
                Intrinsics.checkNotNull(value);
                feedbackState = (FeedbackState)value;
                break;
            }
            default: {
                throw null;
            }
        }
        return feedbackState;
    }

    public ProviderResultMapper(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
