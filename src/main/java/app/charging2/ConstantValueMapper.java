/*
 * Maps every Boolean it receives to the one FollowChoice given at construction and ignores the
 * Boolean's value.
 */
package app.charging2;

import app.presentation.ProfileView;
import io.reactivex.functions.Function;

public final class ConstantValueMapper<T, R> implements Function {
    public final ProfileView.FollowChoice value;

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Boolean) obj, "it");
        return this.value;
    }

    public ConstantValueMapper(ProfileView.FollowChoice value) {
        this.value = value;
    }
}
