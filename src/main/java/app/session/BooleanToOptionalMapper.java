/*
 * Maps a Boolean to a one-item Observable of CheckState.Enabled carrying that value, for use in a
 * switchMap: true gives Enabled(true) and false gives Enabled(false).
 */
package app.session;

import app.charging.session.CheckState;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import x1.m.b.i;

public final class BooleanToOptionalMapper<T, R> implements Function {
    public static final BooleanToOptionalMapper INSTANCE = new BooleanToOptionalMapper();

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        i.d(bool, "it");
        return new ObservableJust(new CheckState.Enabled(bool.booleanValue()));
    }
}
